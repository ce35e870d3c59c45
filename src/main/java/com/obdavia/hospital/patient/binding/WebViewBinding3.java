/*
 * Abstract holder for a layout with a buy Button, a TitleBar and a WebView, which a subclass looks
 * up and passes in. They are kept in public final fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.melvarex.base.widget.TitleBar;

public abstract class WebViewBinding3 extends ViewDataBinding {

    public final Button buyButton;
    public final TitleBar titleBar;
    public final WebView webView;

    /**
     * Parameter order is button, title bar, web view; each view is stored unchanged.
     */
    protected WebViewBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buyButton
        , TitleBar titleBar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.titleBar = titleBar;
        this.webView = webView;
    }

}
