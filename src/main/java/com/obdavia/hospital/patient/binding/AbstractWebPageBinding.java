/*
 * Holds the progress bar, title bar and WebView of one layout as final fields. A subclass looks up
 * the three views and passes them to the protected constructor in the order progress bar, title
 * bar, web view. The remaining arguments go straight to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melvarex.base.widget.TitleBar;

public abstract class AbstractWebPageBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TitleBar titleBar;
    public final WebView webView;

    protected AbstractWebPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar
            , TitleBar titleBar
            , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
