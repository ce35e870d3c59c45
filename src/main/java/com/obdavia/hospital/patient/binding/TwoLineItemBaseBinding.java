/*
 * Holds the root, an inner wrapper and two texts (time and week) as public final fields for a
 * two-line item. A subclass passes them in constructor order, root first. No variable is declared,
 * so the class only gives typed access to the views.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TwoLineItemBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final LinearLayout rootLayout;
    public final LinearLayout wrapperLayout;
    public final TextView timeText;
    public final TextView weekText;

    protected TwoLineItemBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , LinearLayout wrapperLayout
        , TextView timeText
        , TextView weekText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.wrapperLayout = wrapperLayout;
        this.timeText = timeText;
        this.weekText = weekText;
    }
}
