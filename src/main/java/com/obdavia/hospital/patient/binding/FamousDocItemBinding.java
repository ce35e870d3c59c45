/*
 * Holds the views of one famous doctor row and the FamousDoc bean they show.
 * FamousDocItemBindingImpl supplies the views through the constructor and implements setFamousDoc,
 * writing departmentsName, hospitalName, trueName, positionalName and skilled from the bean. The
 * avatar and wrapper are only exposed.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FamousDoc;

public abstract class FamousDocItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Set by setFamousDoc. Null is allowed and makes the next pass give each of the five text
     * views null.
     */
    protected FamousDoc mFamousDoc;
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final LinearLayout wrapper;
    public final TextView departmentsName;
    public final TextView hospitalName;
    public final TextView trueName;
    public final TextView positionalName;
    public final TextView skilled;

    protected FamousDocItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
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



    public abstract void setFamousDoc(FamousDoc famousDoc);

}
