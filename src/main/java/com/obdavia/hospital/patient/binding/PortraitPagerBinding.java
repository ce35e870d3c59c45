/*
 * Gives callers of one layout final-field access to a LinearLayout, two ImageViews, a
 * CircleImageView and a ViewPager. The protected constructor passes the binding component, root
 * and local field count to ViewDataBinding. It then stores the five views exactly as the locating
 * subclass hands them in.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PortraitPagerBinding extends ViewDataBinding {
    public final LinearLayout headLinear;
    public final ImageView leftArrow;
    public final CircleImageView portraitImage;
    public final ImageView rightArrow;
    public final ViewPager pager;

    protected PortraitPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout headLinear, ImageView leftArrow, CircleImageView portraitImage, ImageView rightArrow, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.headLinear = headLinear;
        this.leftArrow = leftArrow;
        this.portraitImage = portraitImage;
        this.rightArrow = rightArrow;
        this.pager = pager;
    }
}
