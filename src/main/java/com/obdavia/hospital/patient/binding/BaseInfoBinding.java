/*
 * Abstract binding base for an information item. It exposes an icon image and seven text views
 * (description, dzText, praise, name, readText, browse, title) as public final fields, and keeps
 * the Info bean for subclasses. setInfo is the subclass hook that stores the bean and schedules
 * the texts to be refreshed.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Info;

public abstract class BaseInfoBinding extends ViewDataBinding {
    // variables
    protected Info mInfo;
    // views
    public final ImageView icon;
    public final TextView description;
    public final TextView dzText;
    public final TextView praise;
    public final TextView name;
    public final TextView readText;
    public final TextView browse;
    public final TextView title;

    protected BaseInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView icon, TextView description, TextView dzText, TextView praise, TextView name
            , TextView readText, TextView browse, TextView title) {
        // Each view is assigned once here, so subclasses must pass them in the parameter order,
        // which differs from the order of the layout slots.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.description = description;
        this.dzText = dzText;
        this.praise = praise;
        this.name = name;
        this.readText = readText;
        this.browse = browse;
        this.title = title;
    }

    public abstract void setInfo(Info info);
}
