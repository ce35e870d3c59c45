/*
 * Declares the glance variable and publicly exposes one view, the skilled text. A subclass stores
 * the bean in the protected field from setGlance and reads it when it binds.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.GlanceBean;

public abstract class GlanceBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final TextView skilledText;
    // variables
    protected GlanceBean glance;

    protected GlanceBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView skilledText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skilledText = skilledText;
    }
    public abstract void setGlance(GlanceBean glance);
}
