/*
 * Pages through the user's babies, one Fragment_bb card per baby from the serialized "list"
 * argument. Left and right arrows step the pager and are hidden at either end. Each card receives
 * its index as "p" and a callback that moves the pager back to the first page. After setup, the
 * pager jumps to the position stored by SpUtils under VICCINE_UPDATE_BABY_POSITION, which
 * Fragment_bb writes before editing a baby. The stored value is then reset to 0, so that card
 * reopens only once.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PortraitPagerBinding;
import com.obdavia.hospital.patient.bean.Baby;
import com.melvarex.base.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 已经绑定宝宝
 *
 */

public class Fragment_B extends BaseFragment<PortraitPagerBinding> implements View.OnClickListener {

    /**
     * Arrow visibility is set from the first onPageScrolled call only; after that, onPageSelected
     * keeps it in step.
     */
    private boolean isFirst = true;

    /**
     * Last selected page and the base for arrow clicks; it stays 0 until a page is selected.
     */
    private int currentPosition;

    private FragmentStatePagerAdapter adapter;

    private List<Fragment_bb> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes a non-null "list" argument. With a single baby, both arrows are hidden from the
        // start.
        ArrayList<Baby> babyLists = (ArrayList<Baby>) getArguments().getSerializable("list");

        //判定尺寸
        if (babyLists.size() == 1) {
            binding.leftArrow.setVisibility(View.INVISIBLE);
            binding.rightArrow.setVisibility(View.INVISIBLE);
        }


        for (int i = 0; i < babyLists.size(); i++) {
            Baby baby = babyLists.get(i);
            //add into pager
            Bundle bundle = new Bundle();
            bundle.putInt("p", i);
            bundle.putSerializable("bean", baby);
            Fragment_bb fragment = new Fragment_bb();
            // Every card shares the same action: return to page 0.
            fragment.setCallback(new Fragment_bb.OnActionListener() {
                @Override
                public void onAction() {
                    binding.pager.setCurrentItem(0);
                }
            });
            fragment.setArguments(bundle);
            list.add(fragment);
        }

        binding.leftArrow.setOnClickListener(this);
        binding.rightArrow.setOnClickListener(this);

        // Serves the prebuilt fragments from list, so the page count always equals the number of
        // babies.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return list.get(i);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        };


        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (isFirst) {
                    if (position == 0) {
                        binding.leftArrow.setVisibility(View.INVISIBLE);
                    } else {
                        binding.leftArrow.setVisibility(View.VISIBLE);
                    }

                    if (position == list.size() - 1) {
                        binding.rightArrow.setVisibility(View.INVISIBLE);
                    } else {
                        binding.rightArrow.setVisibility(View.VISIBLE);
                    }

                    isFirst = false;
                }


            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (position == 0) {
                    binding.leftArrow.setVisibility(View.INVISIBLE);
                } else {
                    binding.leftArrow.setVisibility(View.VISIBLE);
                }

                if (position == list.size() - 1) {
                    binding.rightArrow.setVisibility(View.INVISIBLE);
                } else {
                    binding.rightArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Falls back to 0 when nothing is stored or the stored value cannot be cast to int; the
        // exception is swallowed.
        int mPosition = 0;
        try {
            mPosition = (int) SpUtils.get(mActivity, "VICCINE_UPDATE_BABY_POSITION");
        } catch (Exception e) {

        }
        binding.pager.setCurrentItem(mPosition);
        // Resetting to 0 makes a later return to this screen start at the first baby.
        SpUtils.set(mActivity, SpUtils.ValueType.INT, "VICCINE_UPDATE_BABY_POSITION", 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Steps one page from currentPosition. ViewPager clamps out-of-range items, so
                // pressing left on page 0 stays put.
                binding.pager.setCurrentItem(currentPosition - 1);
                break;
            case R.id.iv_right:
                binding.pager.setCurrentItem(currentPosition + 1);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_b;
    }
}
