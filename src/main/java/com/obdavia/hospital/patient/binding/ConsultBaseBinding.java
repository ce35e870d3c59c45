/*
 * Exposes a container layout, a TitleBar and a text view of one screen as final fields, which a
 * subclass fills once through the protected constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ConsultBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final TextView consultText;

    /**
     * Passes root and localFieldCount to ViewDataBinding before storing the views; each field is
     * assigned only here and never changes afterwards.
     */
    protected ConsultBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        LinearLayout container, com.melvarex.base.widget.TitleBar titleBar, TextView consultText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
        this.consultText = consultText;
    }
}
