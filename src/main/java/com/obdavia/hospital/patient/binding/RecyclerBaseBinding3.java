/*
 * Wraps a single public final ZRecyclerView reference that the subclass constructor supplies and
 * this constructor stores as given.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecyclerBaseBinding3 extends ViewDataBinding {
    public final ZRecyclerView recyclerView;

    /**
     * localFieldCount is passed through to ViewDataBinding.
     */
    protected RecyclerBaseBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount, ZRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
