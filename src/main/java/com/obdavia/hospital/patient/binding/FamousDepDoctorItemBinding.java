/*
 * Holds the views of one doctor row in a famous department list and the FamousDepDoctor bean shown
 * there. FamousDepDoctorItemBindingImpl supplies the views through the constructor and implements
 * setFamousDepDoctor, writing the five text fields from the bean. The avatar and wrapper are only
 * exposed.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FamousDepDoctor;

public abstract class FamousDepDoctorItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Set by setFamousDepDoctor. A null value makes the next pass give all five text views null.
     */
    protected FamousDepDoctor mFamousDepDoctor;
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final LinearLayout wrapper;
    public final TextView departmentsName;
    public final TextView hospitalName;
    public final TextView trueName;
    public final TextView positionalName;
    public final TextView skilled;

    protected FamousDepDoctorItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , LinearLayout wrapper
        , TextView departmentsName
        , TextView hospitalName
        , TextView trueName
        , TextView positionalName
        , TextView skilled
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.wrapper = wrapper;
        this.departmentsName = departmentsName;
        this.hospitalName = hospitalName;
        this.trueName = trueName;
        this.positionalName = positionalName;
        this.skilled = skilled;
    }



    public abstract void setFamousDepDoctor(FamousDepDoctor famousDepDoctor);

}
