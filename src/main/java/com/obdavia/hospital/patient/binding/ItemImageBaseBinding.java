/*
 * Abstract data-binding base for an image item: it keeps the single ImageView from the inflated
 * layout and hands the rest to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;

public abstract class ItemImageBaseBinding extends android.databinding.ViewDataBinding {

    public final ImageView imageView;

    protected ItemImageBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
