/*
 * Exposes the views of an entry form as final public fields, so screen code can read and wire them
 * without ID lookups: a title bar, name, ID and address inputs, age, sex and telephone rows, and a
 * submit button. A concrete subclass finds the views and passes them to the protected constructor.
 * That constructor forwards the component, root and observed field count to ViewDataBinding and
 * keeps each view as given.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.Button;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class FormBinding extends android.databinding.ViewDataBinding {

    public final Button submitButton;
    public final TitleBar titleBar;
    public final ZebraInputLayout addressInput;
    public final Zebra ageView;
    public final ZebraInputLayout idInput;
    public final ZebraInputLayout nameInput;
    public final Zebra sexView;
    public final Zebra telView;

    protected FormBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button submitButton, TitleBar titleBar, ZebraInputLayout addressInput, Zebra ageView
        , ZebraInputLayout idInput, ZebraInputLayout nameInput, Zebra sexView, Zebra telView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.submitButton = submitButton;
        this.titleBar = titleBar;
        this.addressInput = addressInput;
        this.ageView = ageView;
        this.idInput = idInput;
        this.nameInput = nameInput;
        this.sexView = sexView;
        this.telView = telView;
    }
}
