/*
 * Holds the views of one family doctor row and the ListFamilyDocBena bean it shows.
 * ListFamilyDocItemBindingImpl passes the views in and implements setListFamilyDocBean, writing
 * doctorName and positionalTitle. It puts the department name into a text view it holds itself,
 * not into the department field.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.ListFamilyDocBena;

public abstract class ListFamilyDocItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Set by setListFamilyDocBean. Null makes the next pass give the bound text views null.
     */
    protected ListFamilyDocBena mListFamilyDocBean;
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final LinearLayout wrapper;
    public final TextView department;
    public final TextView doctorName;
    public final TextView positionalTitle;
    public final TextView consult;

    protected ListFamilyDocItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , LinearLayout wrapper
        , TextView department
        , TextView doctorName
        , TextView positionalTitle
        , TextView consult
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.wrapper = wrapper;
        this.department = department;
        this.doctorName = doctorName;
        this.positionalTitle = positionalTitle;
        this.consult = consult;
    }



    public abstract void setListFamilyDocBean(ListFamilyDocBena listFamilyDocBean);

}
