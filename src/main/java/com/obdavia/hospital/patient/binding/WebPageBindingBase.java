/*
 * Holds the web page screen's five views as public final fields, each set once from the views a
 * subclass passes in.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class WebPageBindingBase extends ViewDataBinding {
    public final LinearLayout sureLayout;
    public final ProgressBar progressBar;
    public final TextView sureText;
    public final TitleBar titleBar;
    public final WebView webView;

    /**
     * Arguments are positional: the LinearLayout becomes sureLayout, followed by the ProgressBar,
     * the TitleBar, the TextView stored as sureText and the WebView. i is the local observable
     * field count passed to ViewDataBinding.
     */
    protected WebPageBindingBase(DataBindingComponent component, View view, int i, LinearLayout linearLayout, ProgressBar progressBar, TitleBar titleBar, TextView textView, WebView webView) {
        super(component, view, i);
        this.sureLayout = linearLayout;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.sureText = textView;
        this.webView = webView;
    }
}
