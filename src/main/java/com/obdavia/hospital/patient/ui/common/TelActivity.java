/*
 * Shows a WebView loaded with a tiny inline HTML page whose only link uses the tel: scheme, so the
 * number appears as a tappable link.
 */
package com.obdavia.hospital.patient.ui.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.obdavia.hospital.patient.R;

public class TelActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel);
        webView = (WebView)findViewById(R.id.wv);
        // The same number is used twice: once in the href and once as the visible link text.
        String temp = "<!DOCTYPE html><html><head><title></title></head><body><p><a href=\""+"tel:12300000000"+"\">"+ "12300000000" +"</a>   </p></body></html>";
        webView.loadData(temp, "text/html", "uft-8");

    }
}
