/*
 * Hosts the information screen as a ViewPager holding one InfoFragment page, using the intent
 * extras to choose between the default mode and the isYyq mode.
 */
package com.obdavia.hospital.patient.ui.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TabPagerBaseBinding3;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯主页
 */
public class InfoActivity extends BaseActivity<TabPagerBaseBinding3>{

    private List<Fragment> fragments=new ArrayList<>();
    private InfoFragment infoFragment;

    /**
     * Read once from the intent extras; it stays false when the intent carries no extras.
     */
    private boolean yyqMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null)
            yyqMode = bundle.getBoolean("isYyq");

        infoFragment = new InfoFragment();
        // In yyq mode the whole extras bundle, including isYyq, is handed to the fragment;
        // otherwise the fragment gets no arguments and runs in its default mode.
        if (yyqMode){
            mBinding.titleBar.setTitle("云医圈资讯");
            infoFragment.setArguments(bundle);
        }
        fragments.add(infoFragment);
        // The adapter reads from the fragments list, which holds only infoFragment, so the pager
        // shows a single page.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }
}
