/*
 * Holds the FrameLayout container and the ImageText widget of an image-and-text view as public
 * final fields, set once after ViewDataBinding is initialised. No bound variable is declared.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.melvarex.base.widget.ImageText;

public abstract class ImageTextBindingBase extends android.databinding.ViewDataBinding {

    public final FrameLayout container;

    public final ImageText imageText;

    protected ImageTextBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout container, ImageText imageText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageText = imageText;
    }

}
