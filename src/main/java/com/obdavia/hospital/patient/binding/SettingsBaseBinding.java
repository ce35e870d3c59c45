/*
 * Holds the nine views of a settings screen as public final fields: a title bar, five Zebra rows,
 * an upgrade RelativeLayout, a version TextView and a plain View. SettingsBinding supplies them
 * after mapping its layout.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final RelativeLayout rlUpgrade;
    public final TitleBar titleBar;
    public final TextView tvVersion;
    /**
     * Typed only as View, so callers get just the base View methods from it.
     */
    public final View viewVersion;
    public final Zebra zrAboutMe;
    public final Zebra zrContactMe;
    public final Zebra zrFadeBack;
    public final Zebra zrQuit;
    public final Zebra zrResetPwd;

    /**
     * Parameters are in alphabetical order of field name. The five Zebra arguments share a type,
     * so a subclass that passes them out of order still compiles.
     */
    protected SettingsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rlUpgrade
            , TitleBar titleBar
            , TextView tvVersion
            , View viewVersion
            , Zebra zrAboutMe
            , Zebra zrContactMe
            , Zebra zrFadeBack
            , Zebra zrQuit
            , Zebra zrResetPwd
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rlUpgrade = rlUpgrade;
        this.titleBar = titleBar;
        this.tvVersion = tvVersion;
        this.viewVersion = viewVersion;
        this.zrAboutMe = zrAboutMe;
        this.zrContactMe = zrContactMe;
        this.zrFadeBack = zrFadeBack;
        this.zrQuit = zrQuit;
        this.zrResetPwd = zrResetPwd;
    }

}
