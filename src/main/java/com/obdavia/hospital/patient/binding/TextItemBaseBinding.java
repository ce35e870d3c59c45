/*
 * Base for a single-text row. It holds one public final TextView, nameView, handed in by the
 * subclass constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextItemBaseBinding extends ViewDataBinding {


    public final TextView nameView;

    protected TextItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
    }
}
