/*
 * Holds public final references to a FrameLayout and a RecyclerView, assigned once from the
 * arguments a subclass passes.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class VideoListBaseBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;

    /**
     * The FrameLayout comes before the RecyclerView in the parameters, the opposite of
     * VideoListBinding's slot order.
     */
    protected VideoListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frameContainer, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
    }
}
