/*
 * Abstract binding for a family member row. It exposes an avatar ImageView, the row's
 * LinearLayout, and text views for age, name and sex, all fixed by the constructor. It also keeps
 * the MyFamilyMemberBean that setMember stores.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;

public abstract class FamilyMemberBinding extends ViewDataBinding {
    public final ImageView avatarView;
    /**
     * Here the root layout is a public base field passed in by the subclass, not a private field
     * of the subclass.
     */
    public final LinearLayout rootLayout;
    public final TextView ageView;
    public final TextView nameView;
    public final TextView sexView;
    protected MyFamilyMemberBean member;

    protected FamilyMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView avatarView
            , LinearLayout rootLayout
            , TextView ageView
            , TextView nameView
            , TextView sexView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.ageView = ageView;
        this.nameView = nameView;
        this.sexView = sexView;
    }

    public abstract void setMember(MyFamilyMemberBean member);

}
