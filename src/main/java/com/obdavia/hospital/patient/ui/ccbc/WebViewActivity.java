package com.obdavia.hospital.patient.ui.ccbc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page the bank page opens; the page hands its answer back through closeWebView(params), which
 * returns it as the PARAMS extra.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent());
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(this, "ccb_android_js_object");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @JavascriptInterface
    public void closeWebView(String params) {
        setResult(RESULT_OK, new Intent().putExtra("PARAMS", params));
        finish();
    }
}
