/*
 * Exposes the views of an edit form as public final fields: a RelativeLayout, a Button, three
 * EditText inputs and a TitleBar. A subclass looks the views up and passes them to the protected
 * constructor, which assigns each field once and forwards localFieldCount unchanged to
 * ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.TitleBar;

public abstract class  AbstractEditFormBinding extends ViewDataBinding {

    // views
    public final RelativeLayout rlSave;
    public final Button btnSave;

    /**
     * The parameter order is not the field order. A subclass must supply btnSave, etYf, etYy,
     * etZy, rlSave and titleBar in exactly these positions.
     */
    protected AbstractEditFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnSave, EditText etYf, EditText etYy, EditText etZy, RelativeLayout rlSave, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.btnSave = btnSave;
        this.etYf = etYf;
        this.etYy = etYy;
        this.etZy = etZy;
        this.rlSave = rlSave;
        this.titleBar = titleBar;
    }

    public final EditText etYf;
    public final EditText etYy;
    public final EditText etZy;
    public final TitleBar titleBar;

}
