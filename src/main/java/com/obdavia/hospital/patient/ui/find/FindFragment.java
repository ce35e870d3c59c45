/*
 * Builds the discovery page: two segment tabs over a ViewPager holding a module page and a
 * MoreFragment. Tabs and pager drive each other: swiping to a page selects its tab, and tapping a
 * tab moves the pager. When the host activity is a FindActivity, the back layout is shown and a
 * tap on it calls that activity's finishLayout.
 */
package com.obdavia.hospital.patient.ui.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SegmentTabBaseBinding;
import com.obdavia.hospital.patient.ui.index.FindActivity;
import com.obdavia.hospital.patient.ui.module.ModuleWrapperFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页
 */
public class FindFragment extends BaseFragment<SegmentTabBaseBinding> {
    /**
     * Tab titles match the fragments list by index: 0 is the module page and 1 is MoreFragment.
     * Both must keep the same count and order.
     */
    private static final String[] tabTitles = {"热门", "推荐"};

    private ModuleWrapperFragment moduleFragment;
    private List< BaseFragment > fragments = new ArrayList<>();

    private FindActivity findActivity;
    private boolean showBack = false;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // The "back" argument shows or hides the back layout. With no arguments the layout keeps
        // its default visibility.
        Bundle bundle = getArguments();
        if (bundle != null) {
            showBack = bundle.getBoolean( "back" );
            if (showBack) {
                binding.backLayout.setVisibility( View.VISIBLE );
            } else {
                binding.backLayout.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Lets a caller reveal the back layout later. It needs binding to be set.
     */
    public void showBackButton() {
        binding.backLayout.setVisibility( View.VISIBLE );
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );

        // The cast throws ClassCastException when the host is another activity, and the empty
        // catch leaves findActivity null. Under FindActivity the back layout is made visible
        // whatever the "back" argument said.
        try {
            findActivity = (FindActivity) getActivity();
            if (findActivity != null)
                binding.backLayout.setVisibility( View.VISIBLE );
        } catch (Exception ex) {
        }
        binding.backLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Under any other host findActivity is null, so the tap does nothing.
                if (findActivity != null)
                    findActivity.finishLayout();
            }
        } );

        //module
        Bundle bundle = new Bundle();
        // Group value read by ModuleWrapperFragment to choose which modules it shows.
        bundle.putInt( "BUNDLE_MODULE_GROUP", 2 );
        // Clearing keeps exactly two pages when the view is created again, because the list is a
        // field.
        fragments.clear();
        moduleFragment = new ModuleWrapperFragment();
        moduleFragment.setArguments( bundle );
        fragments.add( moduleFragment );
        fragments.add( new MoreFragment() );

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

        binding.viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

            }

            @Override
            public void onPageSelected( int position ) {
                // Keeps the tab strip in step when the user swipes between pages.
                binding.segmentTabs.setCurrentTab( position );
            }

            @Override
            public void onPageScrollStateChanged( int state ) {

            }
        } );
        binding.segmentTabs.setOnTabSelectListener( new OnTabSelectListener() {
            @Override
            public void onTabSelect( int position ) {
                // Moving the pager fires onPageSelected, which sets the same tab again.
                binding.viewPager.setCurrentItem( position );
            }

            @Override
            public void onTabReselect( int position ) {

            }
        } );

        // Tab data is set after both listeners, and its order must match the fragments list.
        binding.segmentTabs.setTabData( tabTitles );
    }
}
