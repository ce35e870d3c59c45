package com.obdavia.hospital.patient.binding;

import android.databinding.e;
import android.databinding.l;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ARecyclerView;

/**
 * Holds the recycler and title bar of one layout. Both fields are final and are set once from the
 * subclass's bindings array.
 */
public abstract class ARecyclerBinding extends l {

    public final ARecyclerView recyclerView;
    public final TitleBar titleBar;

    protected ARecyclerBinding(e _bindingComponent, View _root, int _localFieldCount
        , ARecyclerView recyclerView
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
