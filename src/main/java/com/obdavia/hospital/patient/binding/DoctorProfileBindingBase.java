/*
 * Holds the views of a doctor profile screen: a round head image, two linear layouts, a title bar,
 * a run of text views and a Zebra item. A concrete subclass passes all of them to the protected
 * constructor. The constructor hands the root and binding settings to ViewDataBinding and keeps
 * each view in a final public field, so screen code can use them directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Has no abstract methods and no data fields, so a subclass only has to supply the views.
 */
public abstract class DoctorProfileBindingBase extends ViewDataBinding {

    public final CircleImageView ivHead;
    public final LinearLayout llBottom;
    public final LinearLayout llWrapper;
    public final TitleBar titleBar;
    public final TextView tvDepartment;
    public final TextView tvExperience;
    public final TextView tvHonor;
    public final TextView tvHospital;
    public final TextView tvName;
    public final TextView tvTitle;
    public final TextView tvPrice;
    public final TextView tvReasons;
    public final TextView tvAuthStatus;
    public final TextView tvSkilled;
    public final TextView tvConsultLabel;
    public final Zebra zlPj;

    /**
     * Arguments bind by position, and eleven TextView parameters come in a row, so a swap such as
     * tvName for tvTitle compiles without complaint.
     */
    protected DoctorProfileBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CircleImageView ivHead
            , LinearLayout llBottom
            , LinearLayout llWrapper
            , TitleBar titleBar
            , TextView tvDepartment
            , TextView tvExperience
            , TextView tvHonor
            , TextView tvHospital
            , TextView tvName
            , TextView tvTitle
            , TextView tvPrice
            , TextView tvReasons
            , TextView tvAuthStatus
            , TextView tvSkilled
            , TextView tvConsultLabel
            , Zebra zlPj
    ) {
        // localFieldCount sets how many observed values the ViewDataBinding base tracks for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.ivHead = ivHead;
        this.llBottom = llBottom;
        this.llWrapper = llWrapper;
        this.titleBar = titleBar;
        this.tvDepartment = tvDepartment;
        this.tvExperience = tvExperience;
        this.tvHonor = tvHonor;
        this.tvHospital = tvHospital;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvReasons = tvReasons;
        this.tvAuthStatus = tvAuthStatus;
        this.tvSkilled = tvSkilled;
        this.tvConsultLabel = tvConsultLabel;
        this.zlPj = zlPj;
    }
}
