/*
 * Exposes one Zebra view as a public final field, set once by the subclass constructor; no
 * variable is declared.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.melvarex.base.widget.Zebra;

public abstract class ZebraBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final Zebra zebra;

    protected ZebraBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Zebra zebra
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zebra = zebra;
    }
}
