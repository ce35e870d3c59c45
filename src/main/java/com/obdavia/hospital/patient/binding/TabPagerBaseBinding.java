/*
 * Exposes the views of a tabbed pager screen as final fields: a back layout, a content
 * RelativeLayout, a SegmentTabLayout, a skip text and a ZViewpager. A subclass resolves them once
 * and passes them to the protected constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.melvarex.base.widget.ZViewpager;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout backLayout;
    public final RelativeLayout contentLayout;
    public final SegmentTabLayout tabLayout;
    public final TextView skipText;
    public final ZViewpager viewPager;

    /**
     * root and localFieldCount go to ViewDataBinding first; the five views follow positionally and
     * are stored unchanged.
     */
    protected TabPagerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        LinearLayout backLayout, RelativeLayout contentLayout, SegmentTabLayout tabLayout, TextView skipText, ZViewpager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backLayout = backLayout;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.skipText = skipText;
        this.viewPager = viewPager;
    }
}
