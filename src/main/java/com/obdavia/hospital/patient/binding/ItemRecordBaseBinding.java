/*
 * Abstract data-binding base for a record row holding five views: an image plus date, time,
 * description and state text views. The constructor stores them as final fields after
 * ViewDataBinding's setup. ItemRecordBindingImpl supplies them from its mapped view array.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemRecordBaseBinding extends android.databinding.ViewDataBinding {

    public final ImageView imageView;

    public final TextView dateView;

    public final TextView timeView;

    public final TextView descView;

    public final TextView stateView;

    protected ItemRecordBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imageView, TextView dateView, TextView timeView, TextView descView,
            TextView stateView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.descView = descView;
        this.stateView = stateView;
    }
}
