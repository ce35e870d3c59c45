/*
 * Holds the views of one family member row and the ListFamilyBean behind it. FamilyItemBindingImpl
 * passes the views in through the constructor and implements setListFamilyBean. Only familyName is
 * written from the bean there; avatar, age, sex, info and healthRecord are just exposed.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.ListFamilyBean;

public abstract class FamilyItemBinding extends android.databinding.ViewDataBinding {

    /**
     * May be null, in which case executeBindings() sets familyName to null.
     */
    protected ListFamilyBean mListFamilyBean;
    public final android.widget.ImageView avatar;
    public final TextView age;
    public final TextView healthRecord;
    public final TextView info;
    public final TextView familyName;
    public final TextView sex;

    protected FamilyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView avatar
        , TextView age
        , TextView healthRecord
        , TextView info
        , TextView familyName
        , TextView sex
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.age = age;
        this.healthRecord = healthRecord;
        this.info = info;
        this.familyName = familyName;
        this.sex = sex;
    }



    public abstract void setListFamilyBean(ListFamilyBean listFamilyBean);

}
