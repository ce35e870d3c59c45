/*
 * Exposes the views of a record form as final public fields. These are a title bar, a
 * ZRecyclerView, time, name, position and department text, name, age, ID, telephone and card
 * inputs, sex and cost rows, an editable cause field and a submit button. Screen code reads input
 * values and wires listeners through these fields rather than by ID. The protected constructor
 * passes the component, root and observed field count to ViewDataBinding, then stores each view as
 * given, in a fixed parameter order that any subclass must match.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecordFormBinding extends android.databinding.ViewDataBinding {

    public final Button submitButton;
    public final EditText causeEdit;
    public final ZRecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView departmentText;
    public final TextView nameText;
    public final TextView positionText;
    public final TextView timeText;
    public final ZebraInputLayout ageInput;
    public final ZebraInputLayout cardInput;
    public final ZebraInputLayout idInput;
    public final ZebraInputLayout nameInput;
    public final ZebraInputLayout telInput;
    public final Zebra costView;
    public final Zebra sexView;

    /**
     * Several parameters share a type, such as the four TextViews and the five ZebraInputLayouts.
     * Passing two of them in swapped order compiles and silently binds the wrong views.
     */
    protected RecordFormBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button submitButton, EditText causeEdit, ZRecyclerView recyclerView, TitleBar titleBar
        , TextView departmentText, TextView nameText, TextView positionText, TextView timeText
        , ZebraInputLayout ageInput, ZebraInputLayout cardInput, ZebraInputLayout idInput, ZebraInputLayout nameInput
        , ZebraInputLayout telInput, Zebra costView, Zebra sexView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.submitButton = submitButton;
        this.causeEdit = causeEdit;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.departmentText = departmentText;
        this.nameText = nameText;
        this.positionText = positionText;
        this.timeText = timeText;
        this.ageInput = ageInput;
        this.cardInput = cardInput;
        this.idInput = idInput;
        this.nameInput = nameInput;
        this.telInput = telInput;
        this.costView = costView;
        this.sexView = sexView;
    }
}
