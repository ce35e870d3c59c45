/*
 * Keeps final references to four views of one layout, a LinearLayout, a RelativeLayout, a
 * SegmentTabLayout from com.flyco.tablayout and a ViewPager, so code uses them as fields;
 * TabsViewPagerBindingImpl finds them and passes them to the protected constructor, which builds
 * the ViewDataBinding base before setting each field once.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TabsViewPagerBinding extends ViewDataBinding {

    public final android.widget.LinearLayout contentLayout;
    public final android.widget.RelativeLayout tabContainer;
    public final com.flyco.tablayout.SegmentTabLayout segmentTabs;
    public final android.support.v4.view.ViewPager viewPager;
    protected TabsViewPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout contentLayout
        , android.widget.RelativeLayout tabContainer
        , com.flyco.tablayout.SegmentTabLayout segmentTabs
        , android.support.v4.view.ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.tabContainer = tabContainer;
        this.segmentTabs = segmentTabs;
        this.viewPager = viewPager;
    }
}
