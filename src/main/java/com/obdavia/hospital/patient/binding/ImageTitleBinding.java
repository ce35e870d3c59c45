/*
 * Base binding for an item with an icon and three TextViews (content, name and time), exposed as
 * public final fields for callers to fill. It holds no data variable; a subclass passes the views
 * in constructor order.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView time;

    protected ImageTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView icon, TextView content, TextView name, TextView time
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.content = content;
        this.name = name;
        this.time = time;
    }
}
