/*
 * Holds a single final TextView reference that a subclass supplies through the constructor, giving
 * callers typed access to a layout's one text view without an id lookup.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBaseBinding extends ViewDataBinding{



    // views
    @NonNull
    public final TextView textView;

    protected SingleTextBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
