/*
 * Base type for a health-monitor row binding. It keeps the image and name views a subclass passes
 * in, plus the current HealthMonitorBean that the subclass's setter stores and its bind pass
 * reads.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.HealthMonitorBean;

public abstract class HealthMonitorBaseBinding extends ViewDataBinding{

    // variables
    protected HealthMonitorBean healthMonitorBean;

    // views
    public final ImageView imageView;
    public final TextView nameView;


    protected HealthMonitorBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , TextView nameView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
    }
    /**
     * Lets callers set the bean through the base type without knowing the subclass.
     */
    public abstract void setHealthMonitorBean(HealthMonitorBean healthMonitorBean);
}
