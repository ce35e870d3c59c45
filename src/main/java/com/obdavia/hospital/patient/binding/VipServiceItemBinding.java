/*
 * Exposes an ImageView and four TextViews of one layout as public final fields. It declares a
 * VipServiceBean through the abstract setVipService() and a protected field that subclasses read
 * when binding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.VipServiceBean;

public abstract class VipServiceItemBinding extends android.databinding.ViewDataBinding {

    public final ImageView icon;
    public final TextView content1Text;
    public final TextView content2Text;
    public final TextView telText;
    public final TextView titleText;

    /**
     * The four TextView parameters share a type, so only their position decides which field each
     * view lands in. VipServiceItemBindingImpl passes slots 2, 3, 5 and 1 for them.
     */
    protected VipServiceItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView icon
            , TextView content1Text
            , TextView content2Text
            , TextView telText
            , TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
        this.content1Text = content1Text;
        this.content2Text = content2Text;
        this.telText = telText;
        this.titleText = titleText;
    }

    public abstract void setVipService(VipServiceBean vipService);

    protected VipServiceBean vipService;
}
