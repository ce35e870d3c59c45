/*
 * Holds the TabLayout, title bar and ViewPager of a tabbed layout as final fields that callers can
 * wire together. A subclass looks the views up and passes them to the protected constructor in the
 * order tab layout, title bar, pager, and ViewDataBinding gets the other three arguments.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class AbstractTabLayoutBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final TitleBar titleBar;
    public final ViewPager viewPager;

    protected AbstractTabLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TabLayout tabLayout
            , TitleBar titleBar
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
