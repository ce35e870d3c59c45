/*
 * Abstract binding that exposes one RecyclerView from an inflated layout and declares no bound
 * variable. The constructor passes the root and the field count to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v7.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends android.databinding.ViewDataBinding {

    public final RecyclerView recyclerList;
    protected RecyclerListBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , RecyclerView recyclerList) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerList = recyclerList;
    }

}
