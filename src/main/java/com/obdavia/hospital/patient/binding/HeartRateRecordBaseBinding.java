/*
 * Holds final references to a heart-rate record row's two image views, root layout and four text
 * views (name, state, heart rate, date), set once by a subclass constructor. It declares no data
 * variable, so the public fields are how code holding the binding fills the views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeartRateRecordBaseBinding extends ViewDataBinding{

    // views
    public final ImageView imageView;
    public final ImageView deleteView;

    public final LinearLayout rootLayout;

    public final TextView nameView;
    public final TextView stateView;
    public final TextView heartRateView;
    public final TextView dateView;


    /**
     * Text views arrive as date, heart rate, name, state, and a swap of these same-typed arguments
     * still compiles.
     */
    protected HeartRateRecordBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView, ImageView deleteView, LinearLayout rootLayout, TextView dateView
            , TextView heartRateView, TextView nameView, TextView stateView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.deleteView = deleteView;
        this.rootLayout = rootLayout;
        this.dateView = dateView;
        this.heartRateView = heartRateView;
        this.nameView = nameView;
        this.stateView = stateView;
    }
}
