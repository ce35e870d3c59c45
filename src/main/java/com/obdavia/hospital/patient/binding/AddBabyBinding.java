/*
 * Holds three views of one layout, an ImageView, a LinearLayout and a RelativeLayout, as final
 * fields. The protected constructor gives the binding component, root and local field count to
 * ViewDataBinding, then stores the views its subclass found.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class AddBabyBinding extends ViewDataBinding {
    public final ImageView bgImage;
    public final LinearLayout bookLinear;
    public final RelativeLayout addBabyLayout;

    protected AddBabyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView bgImage, LinearLayout bookLinear, RelativeLayout addBabyLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bgImage = bgImage;
        this.bookLinear = bookLinear;
        this.addBabyLayout = addBabyLayout;
    }
}
