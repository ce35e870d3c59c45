/*
 * Abstract binding with one icon ImageView and a protected OutLinkBean field that a subclass's
 * setOutLink stores. The icon is fixed at construction and exposed as a final field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.obdavia.hospital.patient.bean.OutLinkBean;

public abstract class OutLinkBinding extends ViewDataBinding {

    public final ImageView iconView;
    protected OutLinkBean outLink;

    protected OutLinkBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setOutLink(OutLinkBean outLink);

}
