/*
 * Hosts four vision tools as tabs over a ViewPager: eye chart, acuity test, colour-blindness test
 * and astigmatism test. The fragments are created once in onCreate and kept in a list that the
 * pager adapter serves by index. The static titles array supplies the tab label at the same index.
 */
package com.obdavia.hospital.patient.ui.hm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AbstractTabPagerBinding;

import java.util.ArrayList;
import java.util.List;

public class VisionActivity extends BaseActivity<AbstractTabPagerBinding> {
    /**
     * Order must match the order the fragments are added below, because getItem and getPageTitle
     * share the same position.
     */
    private static final String[] titles = {"视力表", "视力检测", "色盲测试", "散光测试"};

    private VisionTableFragment tableFragment;
    private VisionCheckFragment checkFragment;
    private VisionColorBlindCheckFragment colorBlindCheckFragment;
    private VisionSgCheckFragment sgCheckFragment;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBinding.titleBar.setOnTitleBarListener(this);

        tableFragment = new VisionTableFragment();
        checkFragment = new VisionCheckFragment();
        colorBlindCheckFragment = new VisionColorBlindCheckFragment();
        sgCheckFragment = new VisionSgCheckFragment();
        fragments.add(tableFragment);
        fragments.add(checkFragment);
        fragments.add(colorBlindCheckFragment);
        // With four pages, the offscreen limit of 4 covers every other page. All four fragments
        // therefore keep their views while the user switches tabs, and a test in progress is not
        // rebuilt.
        fragments.add(sgCheckFragment);

        // 用于切换fragment
        mBinding.viewPager.setOffscreenPageLimit(4);// fragment缓存
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vision;
    }
}
