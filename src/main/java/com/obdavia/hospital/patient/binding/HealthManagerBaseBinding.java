/*
 * Exposes the image and title views of a health manager item and declares the healthManagerItem
 * variable, which subclasses handle in setHealthManagerItem. The bean is kept in a protected
 * field, and the views are set once in the constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.HealthManagerItem;

public abstract class HealthManagerBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final ImageView image;
    public final TextView titleText;
    // variables
    protected HealthManagerItem healthManagerItem;

    protected HealthManagerBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
    }
    public abstract void setHealthManagerItem(HealthManagerItem healthManagerItem);
}
