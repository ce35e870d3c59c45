/*
 * Hosts two ways to record vital capacity as swipeable tabs: machineFragment at index 0 and the
 * manual wheel entry at index 1. Each tab's title comes from tabTitles at the same index. The
 * title bar option opens the history screen, and this activity is not finished when it does.
 */
package com.obdavia.hospital.patient.ui.hm.fhl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AbstractTabLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class VitalCapacityActivity extends BaseActivity<AbstractTabLayoutBinding> {

    private List<Fragment> fragments;
    private VitalCapacityFragment machineFragment;
    private VCHandinputFragment manualFragment;
    /**
     * Must keep the same length and order as fragments, because getPageTitle indexes it with the
     * pager position.
     */
    private String[] tabTitles = {"手机检测", "手动输入"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        fragments = new ArrayList<>();
        machineFragment = new VitalCapacityFragment();
        manualFragment = new VCHandinputFragment();
        fragments.add(machineFragment);
        fragments.add(manualFragment);
        // The adapter hands out the instances already created in the list, and getCount follows
        // the list size.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // Builds the tabs from the adapter's page titles and keeps tab selection and swiping in
        // step.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

    }

    @Override
    public void onOption() {
        super.onOption();
        go(VCHistoryActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vital_capacity;
    }


}
