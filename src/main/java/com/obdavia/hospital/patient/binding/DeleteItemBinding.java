/*
 * Holds five views of one inflated layout (a delete ImageView, the root LinearLayout and three
 * TextViews) as public final fields of a ViewDataBinding subclass. Code that fills the layout sets
 * them directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DeleteItemBinding extends android.databinding.ViewDataBinding {

    public final ImageView deleteIcon;
    public final LinearLayout rootLayout;
    public final TextView dateText;
    public final TextView nameText;
    public final TextView numberText;

    /**
     * DeleteItemBindingImpl passes slots 4, 0, 2, 1 and 3 in this parameter order. The parameter
     * position alone decides which field each view lands in.
     */
    protected DeleteItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView deleteIcon
            , LinearLayout rootLayout
            , TextView dateText
            , TextView nameText
            , TextView numberText) {
        super(bindingComponent, root_, localFieldCount);
        this.deleteIcon = deleteIcon;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.nameText = nameText;
        this.numberText = numberText;
    }
}
