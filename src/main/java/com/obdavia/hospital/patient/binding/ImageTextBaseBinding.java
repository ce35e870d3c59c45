/*
 * Base type for a row binding built on a ConstraintLayout. It exposes the root itself plus an
 * icon, a text view and a divider view as public final fields, which the subclass constructor
 * passes in once along with localFieldCount for ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBaseBinding extends android.databinding.ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView textView;
    public final View dividerView;

    protected ImageTextBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        ConstraintLayout rootLayout, ImageView iconImage, TextView textView, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.textView = textView;
        this.dividerView = dividerView;
    }

}
