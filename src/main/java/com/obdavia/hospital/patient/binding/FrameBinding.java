/*
 * Base binding for a layout with no exposed child views; its constructor only passes the
 * component, root and field count up.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

public abstract class FrameBinding extends android.databinding.ViewDataBinding {


    protected FrameBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
