/*
 * Gives final, typed access to a title bar and the two TextViews titleText and descText of one
 * layout. A subclass finds the views and passes them through the protected constructor in that
 * order, and the other arguments reach ViewDataBinding unchanged.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class AbstractTitleTextBinding extends ViewDataBinding {

    public final TitleBar titleBar;
    public final TextView titleText;
    public final TextView descText;

    protected AbstractTitleTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitleBar titleBar
            , TextView titleText
            , TextView descText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.descText = descText;
    }
}
