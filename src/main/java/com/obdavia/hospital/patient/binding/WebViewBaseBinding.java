/*
 * Exposes a ProgressBar, a TitleBar and a WebView as final fields, supplied once by a subclass
 * through the protected constructor after root and localFieldCount reach ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    // views
    public final ProgressBar progressBar;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final WebView webView;

    /**
     * Views are stored as given, in parameter order.
     */
    protected WebViewBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ProgressBar progressBar, com.melvarex.base.widget.TitleBar titleBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
