/*
 * Shows a single module page inside a ViewPager. When the view is created it builds one
 * ModuleWrapperFragment, configures it through an arguments bundle, and hands it to a pager
 * adapter backed by the fragments list.
 */
package com.obdavia.hospital.patient.ui.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ViewPagerBaseBinding;
import com.obdavia.hospital.patient.ui.module.ModuleWrapperFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民服务页
 */
public class ConvenienceFragment extends BaseFragment<ViewPagerBaseBinding> {
    private ModuleWrapperFragment moduleFragment;
    private List< BaseFragment > fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_convenience;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //module
        Bundle bundle = new Bundle(  );
        // The module wrapper gets its group from the "BUNDLE_MODULE_GROUP" argument. The bundle
        // has to be filled and attached before the fragment is added to the pager.
        bundle.putInt( "BUNDLE_MODULE_GROUP",9 );
        // The list field outlives the view, so clearing it first keeps exactly one page when the
        // view is created again.
        fragments.clear();
        moduleFragment = new ModuleWrapperFragment();
        moduleFragment.setArguments( bundle );
        fragments.add( moduleFragment );

        // Using the child fragment manager ties the pages to this fragment. getItem and getCount
        // read the list directly, so the pager has one page here.
        binding.viewPager.setAdapter( new FragmentPagerAdapter( getChildFragmentManager() ) {
            @Override
            public Fragment getItem( int position ) {
                return fragments.get( position );
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        } );

        // All three callbacks are empty, so this page has no tab or header to keep in sync.
        binding.viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

            }

            @Override
            public void onPageSelected( int position ) {
            }

            @Override
            public void onPageScrollStateChanged( int state ) {

            }
        } );
    }
}
