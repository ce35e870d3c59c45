/*
 * Keeps final references to a Button, an EditText and a TitleBar from one layout, set once by a
 * subclass through the protected constructor after the ViewDataBinding base is built with the
 * given component, root and observed-field count.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ButtonEditTitleBinding extends ViewDataBinding {

    public final android.widget.Button button;
    public final android.widget.EditText editText;
    public final com.melvarex.base.widget.TitleBar titleBar;
    protected ButtonEditTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button button
        , android.widget.EditText editText
        , com.melvarex.base.widget.TitleBar titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.editText = editText;
        this.titleBar = titleBar;
    }
}
