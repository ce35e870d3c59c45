/*
 * Exposes the check, number and time texts of a golden check row and declares the goldenCheck
 * variable. Subclasses receive the bean through setGoldenCheck and keep it in a protected field.
 * The three views are set once in the constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.GoldenCheckBean;

public abstract class GoldenCheckBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final TextView checkText;
    public final TextView noText;
    public final TextView timeText;
    // variables
    protected GoldenCheckBean goldenCheck;

    protected GoldenCheckBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView checkText
        , TextView noText
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkText = checkText;
        this.noText = noText;
        this.timeText = timeText;
    }
    public abstract void setGoldenCheck(GoldenCheckBean goldenCheck);
}
