/*
 * Base type for a binding that exposes a single text view as a public final field, set once from
 * the subclass constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TextBaseBinding extends android.databinding.ViewDataBinding {
    public final TextView textView;

    protected TextBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
