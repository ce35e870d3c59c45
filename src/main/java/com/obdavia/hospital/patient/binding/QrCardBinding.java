/*
 * Holds three ImageViews and a TextView from one layout as final fields. They are set once through
 * the protected constructor, after ViewDataBinding receives the binding component, root and local
 * field count.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class QrCardBinding extends ViewDataBinding {
    public final ImageView qrImage;
    public final ImageView avatarImage;
    public final ImageView leftImage;
    public final TextView nameText;

    protected QrCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView qrImage, ImageView avatarImage, ImageView leftImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.qrImage = qrImage;
        this.avatarImage = avatarImage;
        this.leftImage = leftImage;
        this.nameText = nameText;
    }
}
