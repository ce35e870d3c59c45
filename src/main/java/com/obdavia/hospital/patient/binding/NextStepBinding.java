/*
 * Keeps final references to a list, a title bar and a text label of one layout.
 * NextStepBindingImpl finds the three views and passes them to the protected constructor, which
 * forwards its first three arguments to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class NextStepBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView nextStepText;

    protected NextStepBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
            RecyclerView recyclerView, TitleBar titleBar, TextView nextStepText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.nextStepText = nextStepText;
    }

}
