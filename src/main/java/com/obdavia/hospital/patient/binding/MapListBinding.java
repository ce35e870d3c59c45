/*
 * Exposes the views of a list layout, including its ZRecyclerView and the top and bottom divider
 * views, as public final fields for the code that drives the screen. A subclass finds these views
 * in the inflated tree and supplies them through the constructor, and because every field is final
 * they cannot be replaced afterwards.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class MapListBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final ZRecyclerView recyclerView;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Views arrive already resolved and are stored as given; localFieldCount passes unchanged to
     * ViewDataBinding.
     */
    protected MapListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout
            , ImageView imageView
            , RelativeLayout relativeLayout
            , ZRecyclerView recyclerView
            , View topDivider
            , View bottomDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
