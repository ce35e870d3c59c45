/*
 * Holds final references to a ZRecyclerView and the SwipeRefreshLayout around it. A subclass
 * passes the list before the refresh layout, and the protected constructor forwards the binding
 * component, root and tracked field count to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractRecyclerRefreshBinding extends ViewDataBinding {
    protected AbstractRecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melvarex.base.widget.rv.ZRecyclerView rv, android.support.v4.widget.SwipeRefreshLayout srl
                                     ){
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = rv;
        this.refreshLayout = srl;

    }
    public final com.melvarex.base.widget.rv.ZRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
}
