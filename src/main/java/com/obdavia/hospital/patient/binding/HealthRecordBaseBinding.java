/*
 * Base type for a health-record row binding. It holds the root layout, five text views and the
 * current HealthRecordBean, which a subclass stores through setHealthRecordBean and reads when it
 * fills the views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.HealthRecordBean;

public abstract class HealthRecordBaseBinding extends ViewDataBinding{

    // variables
    protected HealthRecordBean healthRecordBean;

    // views
    public final TextView ageView;
    public final TextView nameView;
    public final TextView genderView;
    public final TextView updateView;
    public final TextView relationView;

    public final LinearLayout rootLayout;

    /**
     * Text views arrive as age, name, relation, gender, update. All share one type, so a swapped
     * argument still compiles.
     */
    protected HealthRecordBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, TextView ageView, TextView nameView
            , TextView relationView, TextView genderView
            , TextView updateView) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;

        this.ageView = ageView;
        this.nameView = nameView;
        this.relationView = relationView;
        this.genderView = genderView;
        this.updateView = updateView;
    }
    public abstract void setHealthRecordBean(HealthRecordBean healthRecordBean);
}
