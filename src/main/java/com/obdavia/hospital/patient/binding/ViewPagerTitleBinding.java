/*
 * Keeps final references to a TitleBar and a ZViewpager from one layout, set once by the protected
 * constructor after the ViewDataBinding base is built; ViewPagerTitleBindingImpl supplies them.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewPagerTitleBinding extends ViewDataBinding {

    public final com.melvarex.base.widget.TitleBar titleBar;
    public final com.melvarex.base.widget.ZViewpager viewPager;
    protected ViewPagerTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.melvarex.base.widget.TitleBar titleBar
        , com.melvarex.base.widget.ZViewpager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
