/*
 * Exposes a LinearLayout root and one TextView as public final fields for a simple item layout.
 * The subclass fills both from its mapped slots, and no variable is declared.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SimpleItemBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final LinearLayout rootLayout;
    public final TextView textView;

    protected SimpleItemBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
