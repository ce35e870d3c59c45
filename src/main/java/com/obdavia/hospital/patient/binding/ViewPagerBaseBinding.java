/*
 * Holds one public final ViewPager reference, stored as given by the subclass constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {
    public final ViewPager viewPager;

    /**
     * localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    protected ViewPagerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
