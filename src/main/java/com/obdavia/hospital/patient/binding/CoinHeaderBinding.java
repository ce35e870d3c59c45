/*
 * Keeps final references to the widgets of a coin header screen: a title bar, a detail area with
 * an icon and a total, and a sign-in area with two texts. The protected constructor is the only
 * writer; a subclass locates the views and hands them in.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class CoinHeaderBinding extends android.databinding.ViewDataBinding {

    public final TextView addCoinText;
    public final RelativeLayout detailLayout;
    public final ImageView iconImage;
    public final RelativeLayout signInLayout;
    public final TextView todayText;
    public final TextView totalCoinText;
    public final TitleBar titleBar;

    /**
     * The argument order differs from the field order, so a subclass must pass the views following
     * this parameter list.
     */
    protected CoinHeaderBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
       , ImageView iconImage
       , RelativeLayout detailLayout
       , RelativeLayout signInLayout
       , TitleBar titleBar
       , TextView addCoinText
       , TextView todayText
       , TextView totalCoinText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.addCoinText = addCoinText;
        this.detailLayout = detailLayout;
        this.iconImage = iconImage;
        this.signInLayout = signInLayout;
        this.todayText = todayText;
        this.totalCoinText = totalCoinText;
        this.titleBar = titleBar;
    }

}
