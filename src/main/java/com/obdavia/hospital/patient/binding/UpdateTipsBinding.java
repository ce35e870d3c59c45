/*
 * Keeps final references to a title bar and two text labels of one layout. UpdateTipsBindingImpl
 * finds the three views and passes them to the protected constructor, which forwards its first
 * three arguments to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class UpdateTipsBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final TextView tipsText;
    public final TextView updateText;

    protected UpdateTipsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
            TitleBar titleBar, TextView tipsText, TextView updateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tipsText = tipsText;
        this.updateText = updateText;
    }

}
