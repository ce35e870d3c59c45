/*
 * Holds references to a screen built from a title bar, a background image, a divider view and six
 * LinearLayout sections. A subclass that has located these views passes them to the protected
 * constructor, which fixes each final field once. The six sections share one type and are told
 * apart only by position, so the first to sixth arguments must be given in that order.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvarex.base.widget.TitleBar;

public abstract class LinearLayoutsBase extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final LinearLayout sixthLayout;
    public final TitleBar titleBar;
    public final View dividerView;

    /**
     * dividerView is typed as a plain View, so any view class may fill it.
     */
    protected LinearLayoutsBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView backgroundImage, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout, TitleBar titleBar, View dividerView) { super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.titleBar = titleBar;
        this.dividerView = dividerView;
    }
}
