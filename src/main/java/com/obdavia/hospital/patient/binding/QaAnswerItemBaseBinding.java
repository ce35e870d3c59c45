/*
 * Base for the QaAnswer item binding. It holds a name text view and an answer text view, both
 * public final and supplied by the subclass constructor in that order.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class QaAnswerItemBaseBinding extends ViewDataBinding {


    public final TextView nameView;
    public final TextView answerView;

    protected QaAnswerItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView nameView, TextView answerView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.answerView = answerView;
    }
}
