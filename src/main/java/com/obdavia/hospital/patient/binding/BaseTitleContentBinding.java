/*
 * Abstract binding base that exposes a title and a content text view as public final fields; it
 * declares no data variable or setter.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class BaseTitleContentBinding extends ViewDataBinding {
    // views
    public final TextView title;
    public final TextView content;

    protected BaseTitleContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView title, TextView content) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.content = content;
    }
}
