/*
 * Base for a coin-detail row. It exposes the time and value text views, and the DxCoinDetailBean
 * that a subclass takes through setItem.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.DxCoinDetailBean;

public abstract class DxCoinDetailBaseBinding extends ViewDataBinding {


    public final TextView timeView;
    public final TextView valueView;

    protected DxCoinDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView timeView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.timeView = timeView;
        this.valueView = valueView;
    }


    /**
     * DxCoinDetailBinding stores the bean, marks it dirty and requests a rebind.
     */
    public abstract void setItem(DxCoinDetailBean item);

    protected DxCoinDetailBean mItem;
}
