/*
 * Displays a web page from a serialized WebParamBean in the "bean" extra, with a title bar, a
 * progress bar and a WeChat share action. A "bool" extra decides whether back leaves the activity
 * at once or walks WebView history first. initWebView starts the load, attaches the clients, sets
 * up JavaScript and mixed content, and then clears cookies. On every progress tick,
 * ProgressChromeClient copies the current page title and URL into the shared bean and the title
 * bar. A later share from onOption therefore describes the page in view. shareWebPage sends either
 * at once with the logo thumbnail or after downloading the bean's image on an AsyncTask.
 */
package com.obdavia.hospital.patient.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AbstractWebPageBinding;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melvarex.base.utils.BitmapCompressUtils;
import com.melvarex.base.utils.WechatShareUtils;
import com.melvarex.base.widget.dialog.ShareDialog;

public class YyxyWebActivity extends BaseActivity<AbstractWebPageBinding> {
    private WebParamBean webParam;
    private IWXAPI wxApi;
    private ShareDialog shareDialog;
    /**
     * Read from the "bool" extra; when true, both back paths close the activity even when the
     * WebView has history.
     */
    private boolean backClosesActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        webParam = (WebParamBean) getIntent().getExtras().getSerializable("bean");
        // getBoolean yields false when "bool" is absent, so history navigation is the default.
        backClosesActivity = getIntent().getExtras().getBoolean("bool");

        // A missing bean or an empty url shows a toast and ends the screen before the WebView is
        // set up.
        if (webParam == null || TextUtils.isEmpty(webParam.url)) {
            toast("地址错误！");
            finishLayout();
            return;
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(webParam.title);
        initWebView();
    }

    /**
     * CookieSyncManager.createInstance runs before CookieManager use; removeAllCookie clears every
     * cookie held by the app's WebViews, not only this page's.
     */
    public void clearCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }

    private void initWebView() {
        mBinding.webView.loadUrl(webParam.url);
        mBinding.webView.setWebViewClient(new LinkWebViewClient());
        mBinding.webView.setWebChromeClient(new ProgressChromeClient());

        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Cookies are cleared after loadUrl has already been issued.
        clearCookies();
    }

    @Override
    public void onOption() {
        super.onOption();
        // Sharing is offered only when getWXAppSupportAPI() reports at least 0x22000001; otherwise
        // only a toast is shown.
        if (wxApi.getWXAppSupportAPI() >= 0x22000001) {
            shareDialog = new ShareDialog(this);
            shareDialog.show();
            shareDialog.setOnShareDialogListener(new ShareDialog.OnShareDialogListener() {
                @Override
                public void shareTo(int platform) {
                    shareWebPage(platform, webParam);
                    shareDialog.dismiss();
                }
            });
        } else {
            toast("您的微信版本不支持分享，请下载最新的微信客户端");
        }
    }

    /**
     * Appends the current millisecond time to the type, e.g. "webpage" at time 12345 gives
     * "webpage12345"; a null type gives just "12345".
     */
    private String createTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareWebPage(final int platform, final WebParamBean shareParam) {
        // The message uses shareParam, whose url and summary the progress callback has replaced
        // with the current page's URL and title.
        if (TextUtils.isEmpty(webParam.image)){
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareParam.url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareParam.title;
            // An empty summary (an untitled page) falls back to the bean's title.
            msg.description = TextUtils.isEmpty(shareParam.summary)?shareParam.title:shareParam.summary;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(),R.mipmap.logo);
            // The logo is scaled to 100x100 before color conversion and byte encoding as the
            // thumbnail.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(thumb,100,100,true);
            Bitmap bmpCompressed = WechatShareUtils.changeColor(thumbBitmap);
            byte[] thumbData = WechatShareUtils.bmpToByteArray(bmpCompressed, true);
            msg.thumbData = thumbData;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("webpage");
            req.message = msg;
            // Platform 0 targets a chat session; any other value targets the timeline.
            req.scene = platform == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        }else {
            // With an image URL, the bytes are fetched off the main thread, and the message is
            // sent from onPostExecute.
            new AsyncTask<String, Void, byte[]>() {
                @Override
                protected byte[] doInBackground(String... params) {
                    byte[] result = null;
                    try {
                        // An exception leaves result null, so onPostExecute returns without
                        // sending anything.
                        result = WechatShareUtils.getHtmlByteArray(params[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    toast("分享操作正在后台进行");
                }

                @Override
                protected void onPostExecute(byte[] result) {
                    super.onPostExecute(result);
                    if (result == null) {
                        return;
                    }
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = shareParam.url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = shareParam.title;
                    msg.description = TextUtils.isEmpty(shareParam.summary)?shareParam.title:shareParam.summary;
                    // The downloaded bytes go through BitmapCompressUtils.compress with 100 before
                    // becoming the thumbnail.
                    Bitmap bitmap = BitmapCompressUtils.compress(result, 100);
                    byte[] thumbData = WechatShareUtils.bmpToByteArray(bitmap, true);
                    msg.thumbData = thumbData;
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = createTransactionId("webpage");
                    req.message = msg;
                    req.scene = platform == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(req);
                }
            }.execute(shareParam.image);
        }

    }


    @Override
    public void onBack() {
        // With history and the flag true, back closes the activity; with history and the flag
        // false, it goes back one page; without history, it always closes.
        if (mBinding.webView.canGoBack()) {
            if (backClosesActivity) {
                super.onBack();
            }else {
                mBinding.webView.goBack();
            }
        } else {
            super.onBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware key is consumed only when the flag is false and history exists; in every
        // other case the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && !backClosesActivity &&mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView is released with the activity.
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Title and URL are read on every progress tick, so early in a load they may still
            // belong to the previous page or be empty.
            String title = mBinding.webView.getTitle();
            String url = mBinding.webView.getUrl();
            if (!TextUtils.isEmpty(title)) {
                title.contains("yySchool");
            }
            // Share the page currently shown rather than the one first opened
            webParam.summary = title;
            webParam.url = url;
            // The title bar follows the current page title and replaces the initial title from the
            // bean.
            mBinding.titleBar.setTitle(title);

            // At 100 the bar is hidden, and nothing makes it visible again for later navigations.
            if (newProgress == 100) {
                mBinding.progressBar.setVisibility(View.GONE);
            } else {
                mBinding.progressBar.setProgress(newProgress);
            }
        }
    }

    private class LinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Links load in this same WebView, which keeps history for onBack and lets the
            // progress callback track each new page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
}
