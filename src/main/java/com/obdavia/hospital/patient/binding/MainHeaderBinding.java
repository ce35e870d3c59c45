/*
 * Gives callers direct access to six header views: two ImageViews, a RelativeLayout, two TextViews
 * and a ViewPager. The protected constructor only stores the views a subclass passes in, so each
 * field is set once and holds whatever view was supplied for it.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MainHeaderBinding extends ViewDataBinding{

    /**
     * Arguments bind by position. The two ImageViews and the two TextViews share types, so passing
     * either pair swapped would compile but attach the wrong views.
     */
    protected MainHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView downIcon, ImageView newMessageIcon, RelativeLayout relativeLayout, TextView hospitalText
        , TextView msgCountText, ViewPager viewPager){
        super(bindingComponent, root, localFieldCount);
        this.downIcon = downIcon;
        this.newMessageIcon = newMessageIcon;
        this.relativeLayout = relativeLayout;
        this.hospitalText = hospitalText;
        this.msgCountText = msgCountText;
        this.viewPager = viewPager;
    }

    // views
    public final ImageView downIcon;
    public final ImageView newMessageIcon;
    public final RelativeLayout relativeLayout;
    public final TextView hospitalText;
    public final TextView msgCountText;
    public final ViewPager viewPager;

}
