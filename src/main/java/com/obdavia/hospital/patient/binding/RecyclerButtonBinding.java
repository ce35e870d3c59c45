/*
 * Abstract holder for a layout with a commit Button, a RecyclerView and a TitleBar. A subclass
 * supplies the three views once, and they stay in public final fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.melvarex.base.widget.TitleBar;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

    public final Button commitButton;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    /**
     * Parameter order is button, recycler view, title bar; subclasses must pass the views in that
     * order.
     */
    protected RecyclerButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button commitButton
        , RecyclerView recyclerView
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitButton = commitButton;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
