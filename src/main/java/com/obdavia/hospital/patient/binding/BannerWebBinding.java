/*
 * Holds direct references to a layout's Banner and WebView, so callers can reach both views
 * without lookups; a concrete subclass finds the views and passes them to the constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

import com.youth.banner.Banner;

public abstract class BannerWebBinding extends ViewDataBinding{

    protected BannerWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Banner banner, WebView webView){
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.webView = webView;
    }

    // views
    public final Banner banner;
    public final WebView webView;

}
