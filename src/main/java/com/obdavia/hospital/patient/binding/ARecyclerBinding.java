/*
 * Abstract holder for a layout with an ARecyclerView and a TitleBar. A subclass finds both views
 * and passes them in, and they stay fixed in public final fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ARecyclerView;

public abstract class ARecyclerBinding extends ViewDataBinding {

    public final ARecyclerView recyclerView;
    public final TitleBar titleBar;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the shown subclass passes 0.
     */
    protected ARecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ARecyclerView recyclerView
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
