package com.obdavia.hospital.patient.binding;

import android.databinding.e;
import android.databinding.l;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class TabPagerBaseBinding3 extends l {
    public final TitleBar titleBar;
    public final ViewPager viewPager;

    /**
     * Both views are stored as given. localFieldCount passes straight through, and
     * TabPagerBinding4 uses 0.
     */
    protected TabPagerBaseBinding3(e bindingComponent, View root, int localFieldCount, TitleBar titleBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
