/*
 * Abstract binding for a divider item layout. It keeps the root LinearLayout, an ImageView and two
 * plain Views named as top and bottom dividers. It declares no bound variable, so it only exposes
 * these view references.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class DividerItemBinding extends android.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout root;
    public final View topDivider;
    public final View bottomDivider;
    protected DividerItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , ImageView iconView, LinearLayout root, View topDivider, View bottomDivider) {
        super(bindingComponent, root_, localFieldCount);
        this.iconView = iconView;
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

}
