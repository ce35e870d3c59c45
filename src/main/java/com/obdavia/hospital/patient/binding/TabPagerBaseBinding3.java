/*
 * Holds final references to a TitleBar and a ViewPager that a subclass passes in once. The
 * protected constructor stores them after the ViewDataBinding setup.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class TabPagerBaseBinding3 extends ViewDataBinding {
    public final TitleBar titleBar;
    public final ViewPager viewPager;

    protected TabPagerBaseBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount, TitleBar titleBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
