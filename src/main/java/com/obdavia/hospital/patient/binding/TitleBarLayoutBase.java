/*
 * Abstract binding base for a layout made of a root LinearLayout and a TitleBar, exposed as public
 * finals; unlike the row bases it holds no bean and declares no setter.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.melvarex.base.widget.TitleBar;

public abstract class TitleBarLayoutBase extends android.databinding.ViewDataBinding
{
    public final LinearLayout rootLayout;
    public final TitleBar titleBar;

    protected TitleBarLayoutBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TitleBar titleBar)
    {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }
}
