/*
 * Holds the four views of a bank-card layout as public final fields so screen code can reach them
 * without lookups. A subclass finds the views in the inflated tree and hands them in.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvarex.base.widget.TitleBar;

public abstract class BankCardBinding extends ViewDataBinding {

    // views
    public final ImageView icon;
    public final LinearLayout bankLayout;
    public final LinearLayout xykLayout;
    public final TitleBar titleBar;

    /**
     * Receives views that are already resolved and stores each as given. localFieldCount is passed
     * straight to the base binding.
     */
    protected BankCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView icon
            , LinearLayout bankLayout
            , LinearLayout xykLayout
            , TitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.bankLayout = bankLayout;
        this.xykLayout = xykLayout;
        this.titleBar = titleBar;
    }
}
