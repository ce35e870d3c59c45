/*
 * Holds a ProgressBar, a TitleBar and a com.tencent.smtt.sdk WebView as final fields. They are set
 * once by a protected constructor that forwards the component, root and observed field count to
 * ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.melvarex.base.widget.TitleBar;

public abstract class WebViewBinding2 extends android.databinding.ViewDataBinding {

    public final ProgressBar progressBar;
    public final TitleBar titleBar;
    public final WebView webView;

    protected WebViewBinding2(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ProgressBar progressBar, TitleBar titleBar, WebView webView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
