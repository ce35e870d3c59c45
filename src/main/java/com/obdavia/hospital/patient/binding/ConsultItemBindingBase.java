/*
 * Keeps the two public text views of a consult row and the MyConsultBean to show, leaving the
 * setter to subclasses. The views are stored after ViewDataBinding has been initialised.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.MyConsultBean;

public abstract class ConsultItemBindingBase extends android.databinding.ViewDataBinding {

    public final TextView tvTime;

    public final TextView tvTitle;

    protected MyConsultBean myConsult;

    protected ConsultItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvTime, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setMyConsult(MyConsultBean myConsult);

}
