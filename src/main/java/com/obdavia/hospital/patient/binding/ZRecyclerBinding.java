/*
 * Abstract holder for a layout with a ZRecyclerView and a TitleBar. A subclass finds both views
 * and passes them in, and they stay fixed in public final fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class ZRecyclerBinding extends ViewDataBinding {

    public final ZRecyclerView recyclerView;
    public final TitleBar titleBar;

    /**
     * The recycler view comes first, then the title bar; both are stored as given.
     */
    protected ZRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ZRecyclerView recyclerView
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
