/*
 * Stores final, typed references to a TitleBar and two pairs of one LinearLayout and one TextView,
 * named left and right. A subclass supplies them once through the protected constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class PanelBaseBinding extends ViewDataBinding {
    public final LinearLayout leftLayout;
    public final TextView leftText;
    public final LinearLayout rightLayout;
    public final TextView rightText;
    public final TitleBar titleBar;

    /**
     * The two LinearLayouts and the two TextViews are matched by position only, so a subclass must
     * pass left before right in each pair.
     */
    protected PanelBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout leftLayout, LinearLayout rightLayout, TitleBar titleBar, TextView leftText, TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleBar = titleBar;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
