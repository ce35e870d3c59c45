/*
 * Abstract view holder that keeps a layout's ARecyclerView and TitleBar in public final fields. A
 * subclass looks the views up and supplies them through the constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ARecyclerView;

public abstract class ARecyclerPlainBinding extends ViewDataBinding {

    public final ARecyclerView recyclerView;
    public final TitleBar titleBar;

    /**
     * Views are stored as given; a null argument would leave that field null for good, since the
     * fields are final.
     */
    protected ARecyclerPlainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ARecyclerView recyclerView
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
