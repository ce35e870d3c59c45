/*
 * Exposes the views of a heart-rate form as public final fields: four ImageText items, a Zebra, a
 * ZebraInputLayout, an EditText and a StateButton. The constructor copies each argument into its
 * field. The parameter order differs from the field order, so subclasses must pass views in the
 * constructor's order.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.melvarex.base.widget.ImageText;
import com.melvarex.base.widget.StateButton;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class HeartRateFormBaseBinding extends ViewDataBinding {
    public final ImageText aeItem;
    public final ImageText beItem;
    public final StateButton saveButton;
    public final ImageText conventionalItem;
    public final Zebra heartRateView;
    public final ImageText maxItem;
    public final ZebraInputLayout nameInput;
    public final EditText remarkEdit;

    /**
     * The four ImageText parameters share one type, so the compiler cannot catch a swap among
     * aeItem, beItem, conventionalItem and maxItem.
     */
    protected HeartRateFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, StateButton saveButton, EditText remarkEdit, ImageText aeItem, ImageText beItem, ImageText conventionalItem, ImageText maxItem, Zebra heartRateView, ZebraInputLayout nameInput) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.remarkEdit = remarkEdit;
        this.conventionalItem = conventionalItem;
        this.beItem = beItem;
        this.aeItem = aeItem;
        this.maxItem = maxItem;
        this.heartRateView = heartRateView;
        this.nameInput = nameInput;
    }
}
