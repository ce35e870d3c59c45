/*
 * Base binding for an online doctor row. It keeps an OnLineDoctor in doctorBean and exposes a
 * round avatar, a LinearLayout container and five TextViews for name, hospital, title, department
 * and price as public final fields. A subclass supplies the views from the inflated layout in the
 * constructor's order.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.OnLineDoctor;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OnlineDoctorBinding extends ViewDataBinding {
    protected OnLineDoctor doctorBean;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView hospitalText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView departmentText;
    @NonNull
    public final TextView priceText;

    /**
     * Five TextView parameters sit side by side, so a subclass that swaps two of them still
     * compiles but shows text in the wrong place.
     */
    protected OnlineDoctorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CircleImageView avatar, LinearLayout container, TextView nameText, TextView hospitalText, TextView titleText
            , TextView departmentText, TextView priceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.nameText = nameText;
        this.hospitalText = hospitalText;
        this.titleText = titleText;
        this.departmentText = departmentText;
        this.priceText = priceText;
    }
}
