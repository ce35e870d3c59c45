/*
 * Keeps final, typed references to five views of a list layout so callers reach them directly: two
 * row containers, a list, a title bar and a text label. ConsultListBindingImpl finds the views and
 * passes them to the protected constructor, which forwards its first three arguments to
 * ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class ConsultListBinding extends ViewDataBinding {
    public final LinearLayout consultLayout;
    public final LinearLayout qyLayout;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView qyText;

    /**
     * Arguments are positional against the casts in ConsultListBindingImpl.
     */
    protected ConsultListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
            LinearLayout consultLayout, LinearLayout qyLayout, RecyclerView recyclerView, 
            TitleBar titleBar, TextView qyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consultLayout = consultLayout;
        this.qyLayout = qyLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.qyText = qyText;
    }

}
