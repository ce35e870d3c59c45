/*
 * Exposes one ImageView of a layout as a public final field. It declares a VisionCheckBean through
 * the abstract setVisionCheck() and a protected field that subclasses can read.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.obdavia.hospital.patient.bean.VisionCheckBean;

public abstract class VisionCheckItemBinding extends android.databinding.ViewDataBinding {

    public final ImageView icon;

    protected VisionCheckItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView icon) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
    }

    public abstract void setVisionCheck(VisionCheckBean visionCheck);

    protected VisionCheckBean visionCheck;
}
