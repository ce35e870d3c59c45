/*
 * Exposes the single WebView of one layout as a final field, stored by the protected constructor
 * after ViewDataBinding gets the binding component, root and local field count.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBinding4 extends ViewDataBinding {
    public final WebView webView;

    protected WebViewBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
