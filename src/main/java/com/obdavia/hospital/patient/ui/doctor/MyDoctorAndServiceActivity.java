/*
 * Hosts two pages, the doctor list and the service list, in a ViewPager kept in step with a
 * two-item segment tab bar. Selecting a tab moves the pager, and swiping the pager moves the tab.
 * The "service" extra opens the second page directly, and tapping the content layout closes the
 * screen.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TabsViewPagerBinding;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的医生
 */
public class MyDoctorAndServiceActivity extends BaseActivity<TabsViewPagerBinding> {
    /**
     * Titles are matched to fragments by index, so this order must follow the order in which
     * initPager adds the fragments.
     */
    private static final String[] tabTitles = new String[]{"我的医生", "我的服务"};
    private MyDoctorFragment doctorFragment;
    private MyServiceFragment serviceFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    private boolean showService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras showService stays false, so the first page is shown.
            showService = extras.getBoolean("service");
        }
        mBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishLayout();
            }
        });
        mBinding.segmentTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mBinding.segmentTabs.setTabData(tabTitles);
        initPager();
        // Runs after initPager so the adapter exists when the pager moves to the second page; the
        // page listener then moves the tab as well.
        if (showService) {
            mBinding.viewPager.setCurrentItem(1);
        }
    }

    private void initPager() {
        doctorFragment = new MyDoctorFragment();
        serviceFragment = new MyServiceFragment();
        fragments.add(doctorFragment);
        fragments.add(serviceFragment);
        // A limit of 2 covers both pages, so the views of both fragments are kept while the user
        // switches between them.
        mBinding.viewPager.setOffscreenPageLimit(2);
        // getItem returns the instances built above by position, 0 for doctors and 1 for services.
        mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBinding.segmentTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_doctor_and_service;
    }
}
