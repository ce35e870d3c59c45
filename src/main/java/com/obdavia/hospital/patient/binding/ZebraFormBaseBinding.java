/*
 * Exposes a check button, a TitleBar and two Zebra views of a form screen as final fields, set
 * once by a subclass through the protected constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.melvarex.base.widget.Zebra;

public abstract class ZebraFormBaseBinding extends ViewDataBinding {

    // views
    public final Button checkButton;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final Zebra nameZebra;
    public final Zebra numberZebra;

    /**
     * nameZebra and numberZebra share a type, so passing them in the wrong order compiles but
     * swaps the fields.
     */
    protected ZebraFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button checkButton, com.melvarex.base.widget.TitleBar titleBar, Zebra nameZebra, Zebra numberZebra) {
        super(bindingComponent, root, localFieldCount);
        this.checkButton = checkButton;
        this.titleBar = titleBar;
        this.nameZebra = nameZebra;
        this.numberZebra = numberZebra;
    }
}
