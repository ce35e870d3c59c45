/*
 * Abstract binding base for a notice row: it exposes a title text view as a public final field and
 * keeps the IndexNoticeBean for subclasses, which implement setNotice to store it and request a
 * rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.IndexNoticeBean;

public abstract class BaseIndexNoticeBinding extends ViewDataBinding {
    // variables
    protected IndexNoticeBean mNotice;
    // views
    public final TextView title;

    protected BaseIndexNoticeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    public abstract void setNotice(IndexNoticeBean notice);
}
