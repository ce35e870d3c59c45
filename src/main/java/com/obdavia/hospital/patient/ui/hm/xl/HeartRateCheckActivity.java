/*
 * Hosts the two heart-rate entry pages, phone check and hand input, as tabs over a view pager.
 * Both fragments get the same intent extras as arguments. The pager serves them from the fragments
 * list, and the tab titles come from pageTitles by the same index, so the two must stay in the
 * same order.
 */
package com.obdavia.hospital.patient.ui.hm.xl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TabPagerBaseBinding2;

import java.util.ArrayList;
import java.util.List;

public class HeartRateCheckActivity extends BaseActivity<TabPagerBaseBinding2> {

    private List<Fragment> fragments;
    private String[] pageTitles = new String[]{"手机检测", "手动输入"};
    private HeartRateCheckFragment checkFragment;
    private HandInputFragment handInputFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);

        fragments = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        checkFragment = new HeartRateCheckFragment();
        handInputFragment = new HandInputFragment();
        checkFragment.setArguments(extras);
        handInputFragment.setArguments(extras);
        fragments.add(checkFragment);
        fragments.add(handInputFragment);
        // getItem hands back the fragments built above instead of creating new ones.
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
                return pageTitles[position];
            }

        });
        // Tabs are created from the pager's adapter and take their labels from getPageTitle.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_rate_check;
    }
}
