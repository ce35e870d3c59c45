package com.obdavia.hospital.patient.binding;

import android.view.View;

/**
 * Binds no child views. Only the root view is passed to the superclass.
 */
public abstract class FrameBinding extends android.databinding.l {


    protected FrameBinding(android.databinding.e bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
