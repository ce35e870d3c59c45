/*
 * Abstract data-binding base for a badge item layout. It keeps the BadgeLayout and ImageView from
 * the inflated view as final fields and passes the rest to ViewDataBinding. ItemBadgeBindingImpl
 * fills these fields from its mapped view array.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;

import com.obdavia.hospital.patient.ui.widget.BadgeLayout;

public abstract class ItemBadgeBaseBinding extends android.databinding.ViewDataBinding {

    public final BadgeLayout badgeLayout;

    public final ImageView imageView;

    protected ItemBadgeBaseBinding(android.databinding.DataBindingComponent bindingComponent,
            View root, int localFieldCount,
            BadgeLayout badgeLayout, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.badgeLayout = badgeLayout;
        this.imageView = imageView;
    }
}
