/*
 * Exposes the guideline, icon and four texts of a message row (name, description, time, unread
 * count) as public final fields. The constructor first initialises ViewDataBinding with the
 * component, root and local field count, then stores each view in the order it was passed. No
 * bound variable or setter is declared.
 */
package com.obdavia.hospital.patient.binding;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class MessageItemBindingBase extends android.databinding.ViewDataBinding {

    public final Guideline guideline;

    public final ImageView icon;

    public final TextView tvName;

    public final TextView tvDes;

    public final TextView tvTime;

    public final TextView tvUnread;

    protected MessageItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            Guideline guideline, ImageView icon, TextView tvName, TextView tvDes,
            TextView tvTime, TextView tvUnread) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.icon = icon;
        this.tvName = tvName;
        this.tvDes = tvDes;
        this.tvTime = tvTime;
        this.tvUnread = tvUnread;
    }

}
