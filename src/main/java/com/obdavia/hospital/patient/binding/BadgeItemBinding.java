/*
 * Exposes four views of one inflated layout (a BadgeLayout, an ImageView, a RelativeLayout and a
 * TextView) as public final fields of a ViewDataBinding subclass. Callers then reach them directly
 * instead of searching the view tree.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.ui.widget.BadgeLayout;

public abstract class BadgeItemBinding extends android.databinding.ViewDataBinding {

    public final BadgeLayout badgeLayout;
    public final ImageView imageView;
    public final RelativeLayout container;
    public final TextView textView;

    /**
     * Subclasses pass the mapped views in, and each is stored once; being final, it is never
     * replaced.
     */
    protected BadgeItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , BadgeLayout badgeLayout
            , ImageView imageView
            , RelativeLayout container
            , TextView textView) {
        super(bindingComponent, root_, localFieldCount);
        this.badgeLayout = badgeLayout;
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
    }
}
