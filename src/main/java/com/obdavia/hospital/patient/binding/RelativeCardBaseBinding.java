/*
 * Holds final references to a card's image view, relative root layout, title and subtitle views,
 * passed once by a subclass constructor. It binds no data variable, so the public fields are how
 * the views get filled.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RelativeCardBaseBinding extends ViewDataBinding{
    // views
    public final ImageView imageView;
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Title and subtitle are both TextViews, so swapping them still compiles.
     */
    protected RelativeCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView, RelativeLayout rootLayout, TextView titleView
            , TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
