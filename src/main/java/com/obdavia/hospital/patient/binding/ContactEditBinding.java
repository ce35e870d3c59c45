/*
 * Groups the widgets of a contact editing form: four Zebra rows for relation, name, sex and age, a
 * text input, a list, a save button and a title bar. A subclass passes the resolved views to the
 * protected constructor, which stores each in a final field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class ContactEditBinding extends android.databinding.ViewDataBinding {

    public final Button saveButton;
    public final EditText contentInput;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final Zebra ageField;
    public final Zebra nameField;
    public final Zebra relationField;
    public final Zebra sexField;

    /**
     * Four parameters share the Zebra type, so swapping two of them still compiles but wires the
     * wrong row; a subclass must follow this exact order.
     */
    protected ContactEditBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
       , Button saveButton
       , EditText contentInput
       , RecyclerView recyclerView
       , TitleBar titleBar
       , Zebra ageField
       , Zebra nameField
       , Zebra relationField
       , Zebra sexField
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.saveButton = saveButton;
        this.contentInput = contentInput;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.ageField = ageField;
        this.nameField = nameField;
        this.relationField = relationField;
        this.sexField = sexField;
    }

}
