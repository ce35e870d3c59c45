/*
 * Abstract binding that keeps an ImageView and a TextView from an inflated layout. Its constructor
 * passes the root and the field count up to ViewDataBinding, and it declares no bound variable.
 */
package com.obdavia.hospital.patient.binding;

import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextItemBinding extends android.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final TextView textView;
    protected ImageTextItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , ImageView iconView, TextView textView) {
        super(bindingComponent, root_, localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }

}
