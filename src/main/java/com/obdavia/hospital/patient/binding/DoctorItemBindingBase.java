/*
 * Holds the six views of a doctor row as public final fields, along with the MyDocBean that
 * subclasses read when binding. The constructor hands the component, root and local field count to
 * ViewDataBinding before storing the views, so the superclass is set up first. No abstract setter
 * for the bean is declared.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.MyDocBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorItemBindingBase extends android.databinding.ViewDataBinding {

    public final CircleImageView avatar;

    public final LinearLayout layoutDoctor;

    public final TextView tvDepartment;

    public final TextView tvFocus;

    public final TextView tvTrueName;

    public final TextView tvPositionalTitles;

    protected MyDocBean doctor;

    protected DoctorItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            CircleImageView avatar, LinearLayout layoutDoctor, TextView tvDepartment,
            TextView tvFocus, TextView tvTrueName, TextView tvPositionalTitles) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.layoutDoctor = layoutDoctor;
        this.tvDepartment = tvDepartment;
        this.tvFocus = tvFocus;
        this.tvTrueName = tvTrueName;
        this.tvPositionalTitles = tvPositionalTitles;
    }

}
