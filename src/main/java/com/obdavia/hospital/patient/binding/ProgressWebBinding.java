/*
 * Holds final references to a layout's ProgressBar, TitleBar and WebView. A subclass passes them
 * to the protected constructor for callers to use directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melvarex.base.widget.TitleBar;

public abstract class ProgressWebBinding extends ViewDataBinding {
   public final ProgressBar progressBar;
   public final TitleBar titleBar;
   public final WebView webView;

   protected ProgressWebBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TitleBar titleBar, WebView webView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.progressBar = progressBar;
      this.titleBar = titleBar;
      this.webView = webView;
   }
}
