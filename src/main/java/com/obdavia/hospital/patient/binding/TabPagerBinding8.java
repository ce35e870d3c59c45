/*
 * Holds a TabLayout and a ViewPager as public final fields, assigned once by the protected
 * constructor from views a subclass finds, so callers can set up both views directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class TabPagerBinding8 extends ViewDataBinding{

    protected TabPagerBinding8(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout, ViewPager viewPager){
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    // views
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

}
