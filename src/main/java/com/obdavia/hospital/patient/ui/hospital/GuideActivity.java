/*
 * Hosts the four hospital guide pages (introduction, floor guide, consultation guide and app
 * download) as tabs over a ViewPager. The fragments are built once in onCreate and kept in a list.
 * The pager adapter returns these same instances by position, and the tab titles come from
 * TAB_TITLES by the same index.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TabPagerBinding2;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院指引：医院介绍、楼层指引、就医指南、App下载
 */

public class GuideActivity extends BaseActivity<TabPagerBinding2> {
    private List<BaseFragment> fragments;
    private HospitalIntroduceFragment introduceFragment;
    private ConsultGuideFragment consultFragment;
    private FloorGuideFragment floorFragment;
    private ApkDownloadFragment apkFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        fragments = new ArrayList<>();
        introduceFragment = new HospitalIntroduceFragment();
        consultFragment = new ConsultGuideFragment();
        floorFragment = new FloorGuideFragment();
        apkFragment = new ApkDownloadFragment();
        // The order of this list must match TAB_TITLES index by index: floor guide is at position
        // 1 and consultation guide at position 2.
        fragments.add(introduceFragment);
        fragments.add(floorFragment);
        fragments.add(consultFragment);
        fragments.add(apkFragment);
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the pre-built instance for each position instead of creating a new
                // fragment.
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }
    /**
     * Must have as many entries as fragments, because getPageTitle indexes it with pager positions
     * up to fragments.size() − 1.
     */
    private static final String[] TAB_TITLES = {"医院介绍","楼层指引","就医指南","App下载"};
    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }
}
