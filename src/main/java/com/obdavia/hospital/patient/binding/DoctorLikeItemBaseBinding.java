/*
 * Holds the five views of a doctor-like list row as public final fields, so adapters can reach
 * them directly. The concrete subclass finds these views and passes them in through the
 * constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorLikeItemBaseBinding extends ViewDataBinding {


    public final CircleImageView headView;
    public final ImageView likeView;
    public final TextView nameView;
    public final TextView countView;
    public final TextView contentView;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
     * from it. Every subclass in this package passes 0.
     */
    protected DoctorLikeItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CircleImageView headView, ImageView likeView, TextView nameView
            , TextView countView, TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.headView = headView;
        this.likeView = likeView;
        this.nameView = nameView;
        this.countView = countView;
        this.contentView = contentView;
    }
}
