/*
 * Gives screen code direct handles to the patient ask layout's title bar, patient text views, ask
 * view and container. A subclass resolves these views and passes them to the constructor, which
 * stores each in a public final field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class PatientAskBinding extends ViewDataBinding {

    // views
    public final TextView ask;
    public final LinearLayout container;
    public final TitleBar titleBar;
    public final TextView tvAge;
    public final TextView tvName;
    public final TextView tvSex;

    /**
     * The parameter order here fixes the order in which a subclass must pass its casts;
     * localFieldCount goes unchanged to ViewDataBinding.
     */
    protected PatientAskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView ask
            , LinearLayout container
            , TitleBar titleBar
            , TextView tvAge
            , TextView tvName
            , TextView tvSex
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ask = ask;
        this.container = container;
        this.titleBar = titleBar;
        this.tvAge = tvAge;
        this.tvName = tvName;
        this.tvSex = tvSex;
    }
}
