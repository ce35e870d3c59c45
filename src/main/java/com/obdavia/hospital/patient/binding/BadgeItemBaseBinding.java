/*
 * Holds typed references to the six views of a badge item layout, so callers can reach them
 * without lookups. A subclass finds the views and passes them to the constructor, and the final
 * fields keep them for the life of the binding. No variable or setter is declared.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.ui.widget.BadgeLayout;
import com.melvarex.base.widget.ImageText;

public abstract class BadgeItemBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final BadgeLayout badgeLayout;
    public final ImageText imageText;
    public final ImageView iconImage;
    public final ImageView closeImage;
    public final LinearLayout wrapperLayout;
    public final TextView titleText;

    /**
     * The view parameters must be passed in this order. BadgeItemBinding2 passes slots 6, 4, 2, 5,
     * 1 and 3 here, so swapping two parameters of the same type would silently swap the fields.
     */
    protected BadgeItemBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BadgeLayout badgeLayout
        , ImageText imageText
        , ImageView iconImage
        , ImageView closeImage
        , LinearLayout wrapperLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeLayout = badgeLayout;
        this.imageText = imageText;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.wrapperLayout = wrapperLayout;
        this.titleText = titleText;
    }
}
