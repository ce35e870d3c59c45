/*
 * Keeps final references to a ZRecyclerView and a title bar for a two-view layout.
 * ListBindingImpl2 finds both and passes them to the protected constructor, which forwards the
 * rest to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {
    public final ZRecyclerView recyclerView;
    public final TitleBar titleBar;

    protected ListBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
            ZRecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
