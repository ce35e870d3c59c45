package com.obdavia.hospital.patient.binding;

import android.databinding.e;
import android.databinding.l;
import android.view.View;
import android.webkit.WebView;

/**
 * Holds one final WebView, set once by the constructor.
 */
public abstract class WebViewBinding4 extends l {
    public final WebView webView;

    protected WebViewBinding4(e bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
