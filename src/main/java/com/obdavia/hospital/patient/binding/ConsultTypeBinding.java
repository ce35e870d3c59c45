/*
 * Declares typed references to seven views of one layout: a TitleBar, a RecyclerView, three
 * LinearLayouts and two TextViews. ConsultTypeBindingImpl finds them and passes them once to the
 * protected constructor. The fields are final, so each one keeps pointing at the views of the root
 * it was built from.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class ConsultTypeBinding extends ViewDataBinding {
    public final LinearLayout callLayout;
    public final LinearLayout consultLayout;
    public final LinearLayout qyLayout;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView callText;
    public final TextView qyText;

    /**
     * The parameter order must match the casts in ConsultTypeBindingImpl: callLayout comes from
     * slot 5 (ll_call) and qyLayout from slot 3 (ll_qy).
     */
    protected ConsultTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout callLayout
            , LinearLayout consultLayout
            , LinearLayout qyLayout
            , RecyclerView recyclerView
            , TitleBar titleBar
            , TextView callText
            , TextView qyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.callLayout = callLayout;
        this.consultLayout = consultLayout;
        this.qyLayout = qyLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.callText = callText;
        this.qyText = qyText;
    }

}
