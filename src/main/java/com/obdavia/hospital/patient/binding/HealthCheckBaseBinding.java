/*
 * Exposes four texts of a health check row (actual price, content, preferential price and combo
 * name) and declares the healthCheck variable, which subclasses take through setHealthCheck.
 * Subclasses must pass their slots in this constructor's order.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.HealthCheckBean;

public abstract class HealthCheckBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final TextView actualPriceText;
    public final TextView contentText;
    public final TextView preferentialPriceText;
    public final TextView comboNameText;
    // variables
    protected HealthCheckBean healthCheck;

    protected HealthCheckBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView actualPriceText
        , TextView contentText
        , TextView preferentialPriceText
        , TextView comboNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actualPriceText = actualPriceText;
        this.contentText = contentText;
        this.preferentialPriceText = preferentialPriceText;
        this.comboNameText = comboNameText;
    }
    public abstract void setHealthCheck(HealthCheckBean healthCheck);
}
