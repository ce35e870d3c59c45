/*
 * Abstract binding for a blood-pressure record list layout. It exposes the root LinearLayout and a
 * RecyclerView, and declares setBloodPress, through which a subclass receives the
 * BloodPressRecodBean.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.bean.BloodPressRecodBean;

public abstract class BloodPressRecordListBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until setBloodPress assigns it.
     */
    protected BloodPressRecodBean bloodPress;
    public final LinearLayout root;
    public final RecyclerView recordList;
    protected BloodPressRecordListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , LinearLayout root, RecyclerView recordList) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.recordList = recordList;
    }
    public abstract void setBloodPress(BloodPressRecodBean bloodPress);

}
