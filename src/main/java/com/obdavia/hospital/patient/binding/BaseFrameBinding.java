/*
 * ViewDataBinding base with no view fields. The constructor only forwards the component, the root
 * view and localFieldCount, for a binding that needs nothing beyond its root.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class BaseFrameBinding extends ViewDataBinding {

    protected BaseFrameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
