/*
 * Holds public final references to two RelativeLayouts, a SegmentTabLayout and a ViewPager, each
 * set once from the constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SegmentTabLayout;

public abstract class SegmentTabBaseBinding extends ViewDataBinding {
    public final RelativeLayout backLayout;
    public final SegmentTabLayout segmentTabs;
    public final RelativeLayout topLayout;
    public final ViewPager viewPager;

    /**
     * topLayout and backLayout share a type and sit side by side, so only their position tells
     * them apart.
     */
    protected SegmentTabBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout topLayout, RelativeLayout backLayout, SegmentTabLayout segmentTabs, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.backLayout = backLayout;
        this.segmentTabs = segmentTabs;
        this.viewPager = viewPager;
    }
}
