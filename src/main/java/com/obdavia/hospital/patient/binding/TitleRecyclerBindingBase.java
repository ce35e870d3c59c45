/*
 * Keeps typed references to a title bar and a ZRecyclerView list, set once by a subclass through
 * the protected constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class TitleRecyclerBindingBase extends ViewDataBinding {

    public final ZRecyclerView recyclerView;
    public final TitleBar titleBar;

    /**
     * The list comes before the title bar in the parameter list.
     */
    protected TitleRecyclerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ZRecyclerView recyclerView, TitleBar titleBar) { super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
