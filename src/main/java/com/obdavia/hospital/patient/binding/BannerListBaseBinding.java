/*
 * Holds public final references to a Banner, a LinearLayout and a RecyclerView, set once by the
 * subclass constructor so callers can reach these views without looking them up.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.youth.banner.Banner;

public abstract class BannerListBaseBinding extends ViewDataBinding {
    public final Banner banner;
    public final LinearLayout llContainer;
    public final RecyclerView buildingRecycler;

    protected BannerListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Banner banner, LinearLayout llContainer, RecyclerView buildingRecycler) {
        // localFieldCount is handed straight to ViewDataBinding and sets how many observable
        // fields it can track for this binding.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.llContainer = llContainer;
        this.buildingRecycler = buildingRecycler;
    }
}
