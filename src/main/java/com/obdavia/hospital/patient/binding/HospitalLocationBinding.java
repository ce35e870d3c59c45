/*
 * Abstract binding for a hospital location item. It exposes an icon view plus distance and
 * hospital name text views as final fields, and it holds the ListHospitalLocation that
 * setHospitalLocation stores for a subclass to bind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.ListHospitalLocation;

public abstract class HospitalLocationBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView distanceView;
    public final TextView hospitalNameView;
    /**
     * This field is protected so the subclass's executeBindings can read it after
     * setHospitalLocation stores it.
     */
    protected ListHospitalLocation hospitalLocation;

    protected HospitalLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , TextView distanceView
            , TextView hospitalNameView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.distanceView = distanceView;
        this.hospitalNameView = hospitalNameView;
    }

    public abstract void setHospitalLocation(ListHospitalLocation hospitalLocation);

}
