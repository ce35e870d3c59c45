/*
 * Holds a title bar, TabLayout and ViewPager of one tabbed layout as final fields. A subclass
 * passes them in the order title bar, tab layout, pager. This differs from the order
 * AbstractTabLayoutBinding takes, so callers must match this constructor and not that one.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {

    public final TitleBar titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected AbstractTabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitleBar titleBar
            , TabLayout tabLayout
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
