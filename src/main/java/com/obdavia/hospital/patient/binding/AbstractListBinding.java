/*
 * Exposes the one ZRecyclerView of a layout as a final field. A subclass locates the view and
 * hands it to the protected constructor, which forwards the remaining arguments to
 * ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {

    public final ZRecyclerView recyclerView;

    protected AbstractListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ZRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
