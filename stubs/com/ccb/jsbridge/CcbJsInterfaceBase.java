// Stand-in for CCB's jsbridge CcbJsInterfaceBase: the base of a page's JavaScript interface,
// holding the context, the layout and the WebView it serves.
package com.ccb.jsbridge;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class CcbJsInterfaceBase {
    protected final Context context;
    protected final LinearLayout layout;
    protected final WebView webView;

    public CcbJsInterfaceBase(Context context, LinearLayout layout, WebView webView) {
        this.context = context;
        this.layout = layout;
        this.webView = webView;
    }
}
