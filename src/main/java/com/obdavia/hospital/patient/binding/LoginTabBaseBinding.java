/*
 * Holds public final references to a login Button, a RelativeLayout, a TitleBar and a ViewPager,
 * each assigned once from the constructor arguments a subclass supplies.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.TitleBar;

public abstract class LoginTabBaseBinding extends ViewDataBinding {
    public final Button loginButton;
    public final RelativeLayout noLoginLayout;
    public final TitleBar titleBar;
    public final ViewPager viewPager;

    /**
     * The four views are stored as given; this constructor does no null or type checks of its own.
     */
    protected LoginTabBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button loginButton, RelativeLayout noLoginLayout, TitleBar titleBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.noLoginLayout = noLoginLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
