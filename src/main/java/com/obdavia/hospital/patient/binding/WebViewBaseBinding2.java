/*
 * Holds one public final WebView reference, stored once from the subclass constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBaseBinding2 extends ViewDataBinding {
    public final WebView webView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected WebViewBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
