/*
 * Holds one final ImageView reference that a subclass constructor supplies. There is no data
 * variable, so callers set the image through this public field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class SingleImageBaseBinding extends ViewDataBinding{


    // views
    public final ImageView imageView;

    protected SingleImageBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
