/*
 * Holds final references to a camera screen's FrameLayout container and JCameraView. A subclass
 * supplies them once through the protected constructor, which first hands the binding component,
 * root view and tracked field count to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractCameraBinding extends ViewDataBinding {
    protected AbstractCameraBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.FrameLayout frameLayout, com.cjt2325.cameralibrary.JCameraView jc
                                     ){
        super(bindingComponent, root, localFieldCount);
        this.container = frameLayout;
        this.cameraView = jc;

    }
    public final android.widget.FrameLayout container;
    public final com.cjt2325.cameralibrary.JCameraView cameraView;
}
