/*
 * Base type for a binding that exposes an edit box and a clear icon as public final fields. The
 * subclass constructor sets them once and passes localFieldCount on to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public abstract class EditBaseBinding2 extends android.databinding.ViewDataBinding {
    public final EditText editText;
    public final ImageView clearIcon;

    protected EditBaseBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        EditText editText, ImageView clearIcon) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.clearIcon = clearIcon;
    }

}
