/*
 * Gives a form screen typed, final references to its button, title bar, phone and name input
 * layouts and two Zebra views, so callers use the fields instead of looking views up. A subclass
 * locates the views and hands them over once through the constructor, and after that the fields
 * never change.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class FormActivityBaseBinding extends ViewDataBinding{

    // views
    public final Button button;

    public final TitleBar titleBar;

    public final ZebraInputLayout phoneInput;
    public final ZebraInputLayout nameInput;

    public final Zebra firstZebra;
    public final Zebra secondZebra;


    /**
     * localFieldCount goes unchanged to ViewDataBinding, and the views are stored as given, with
     * no null or type checks.
     */
    protected FormActivityBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button button, TitleBar titleBar
            , ZebraInputLayout phoneInput, ZebraInputLayout nameInput
            , Zebra firstZebra, Zebra secondZebra
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.titleBar = titleBar;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.firstZebra = firstZebra;
        this.secondZebra = secondZebra;
    }
}
