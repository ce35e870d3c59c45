/*
 * Exposes the record form's views as public final fields: four DropChooseLayout views, two
 * EditText inputs, a save layout with its button, and the title bar. The form code works through
 * these fields. A subclass resolves them once and passes them in, so the fields never change after
 * construction.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.TitleBar;

public abstract class RecordFormBinding2 extends ViewDataBinding {

    // views
    public final Button saveButton;
    public final DropChooseLayout jzbsLayout;
    public final DropChooseLayout ssLayout;
    public final DropChooseLayout wsLayout;
    public final DropChooseLayout zybLayout;
    public final EditText bloodEdit;
    public final EditText jbsEdit;
    public final RelativeLayout saveLayout;
    public final TitleBar titleBar;

    /**
     * Four parameters share the DropChooseLayout type and two share EditText, so callers must keep
     * this exact order; a swap would still compile.
     */
    protected RecordFormBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button saveButton
            , DropChooseLayout jzbsLayout
            , DropChooseLayout ssLayout
            , DropChooseLayout wsLayout
            , DropChooseLayout zybLayout
            , EditText bloodEdit
            , EditText jbsEdit
            , RelativeLayout saveLayout
            , TitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.jzbsLayout = jzbsLayout;
        this.ssLayout = ssLayout;
        this.wsLayout = wsLayout;
        this.zybLayout = zybLayout;
        this.bloodEdit = bloodEdit;
        this.jbsEdit = jbsEdit;
        this.saveLayout = saveLayout;
        this.titleBar = titleBar;
    }
}
