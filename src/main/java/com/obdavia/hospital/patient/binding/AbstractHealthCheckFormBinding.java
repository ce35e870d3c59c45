/*
 * Holds final references to the six views of a health check form: a save button, a
 * HealthCheckView, a RecyclerView list, a TitleBar, a total TextView and a Zebra view. A subclass
 * builds it once through the protected constructor, which passes the first three arguments to
 * ViewDataBinding and then fills each field from its matching parameter.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractHealthCheckFormBinding extends ViewDataBinding {
    /**
     * Because Button extends TextView, a Button given as the tv argument still compiles, so only
     * the argument order keeps totalText from pointing at the button.
     */
    protected AbstractHealthCheckFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.Button bt, com.melvarex.base.widget.HealthCheckView hcv, android.support.v7.widget.RecyclerView recyclerView, com.melvarex.base.widget.TitleBar titleBar, android.widget.TextView tv, com.melvarex.base.widget.Zebra zr
                                     ){
        super(bindingComponent, root, localFieldCount);
        this.button = bt;
        this.healthCheckView = hcv;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.totalText = tv;
        this.zebra = zr;

    }
    public final android.widget.Button button;
    public final com.melvarex.base.widget.HealthCheckView healthCheckView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final android.widget.TextView totalText;
    public final com.melvarex.base.widget.Zebra zebra;
}
