/*
 * Holds the views of one family doctor team row and the FamilyDoctorTeamBean shown in it, for the
 * data-binding runtime. A subclass passes the final view fields in through the constructor and
 * implements setFamilyDoctorTeamBean. FamilyDoctorTeamItemBindingImpl does this and writes only
 * the department and positional title texts from the bean.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;

public abstract class FamilyDoctorTeamItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Bean last given to setFamilyDoctorTeamBean. It may be null, and then the next pass gives
     * both bound text views null.
     */
    protected FamilyDoctorTeamBean mFamilyDoctorTeamBean;
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final LinearLayout container;
    public final TextView department;
    public final TextView skill;
    public final TextView positionalTitle;
    public final TextView hospitalName;
    public final TextView trueName;

    protected FamilyDoctorTeamItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , LinearLayout container
        , TextView department
        , TextView skill
        , TextView positionalTitle
        , TextView hospitalName
        , TextView trueName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.department = department;
        this.skill = skill;
        this.positionalTitle = positionalTitle;
        this.hospitalName = hospitalName;
        this.trueName = trueName;
    }



    public abstract void setFamilyDoctorTeamBean(FamilyDoctorTeamBean familyDoctorTeamBean);

}
