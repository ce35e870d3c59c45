/*
 * Displays a web page described by a serialized WebParamBean from the "bean" extra, with a title
 * bar, a progress bar and an optional WeChat share action. onCreate checks the bean, and loadPage
 * sets up the WebView. The title bar's option button opens ShareDialog, and the platform picked
 * there drives shareWebPage. That method builds a webpage message right away with the app logo as
 * thumbnail, or, when the bean has an image, downloads the image on an AsyncTask first. The
 * title-bar back and the hardware back key both step back through WebView history before leaving.
 */
package com.obdavia.hospital.patient.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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

public class WebActivity extends BaseActivity<AbstractWebPageBinding> {
    private WebParamBean webParam;
    private IWXAPI wxApi;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API object is created and registered here, before any share can be requested
        // from onOption.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        webParam = (WebParamBean) getIntent().getExtras().getSerializable("bean");
        // A missing bean or an empty url shows a toast and ends the screen, returning before the
        // title bar or WebView is touched.
        if (webParam == null || TextUtils.isEmpty(webParam.url)) {
            toast("地址错误！");
            finishLayout();
            return;
        }
        // An is_share value of "0" sets empty option text on the title bar; is_share must be
        // non-null at this point or equals throws.
        if (webParam.is_share.equals("0")) {
            mBinding.titleBar.setOptionInfo("");
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(webParam.title);
        loadPage();
    }

    @Override
    public void onOption() {
        super.onOption();
        // Sharing is offered only when getWXAppSupportAPI() reports at least 0x22000001; otherwise
        // only a toast is shown.
        if (wxApi.getWXAppSupportAPI() >= 0x22000001) {
            shareDialog = new ShareDialog(this);
            shareDialog.show();
            // Picking a platform sends the share and then dismisses the dialog.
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

    private void loadPage() {
        mBinding.webView.loadUrl(webParam.url);
        mBinding.webView.setWebViewClient(new LinkWebViewClient());
        mBinding.webView.setWebChromeClient(new ProgressChromeClient());

        WebSettings webSettings = mBinding.webView.getSettings();
        // JavaScript and plugins are turned on, and from Lollipop onward mixed content is loaded
        // in compatibility mode.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onBack() {
        // Back first steps through the page history and leaves the activity only when no earlier
        // page exists.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBack();
        }
    }

    /**
     * Appends the current millisecond time to the type, so type "webpage" at time 12345 gives
     * "webpage12345"; a null type gives just "12345".
     */
    private String createTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareWebPage(final int platform, final WebParamBean shareParam) {
        // The branch tests webParam.image while the message is built from shareParam; onOption
        // passes webParam, so both are the same bean.
        if (TextUtils.isEmpty(webParam.image)){
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareParam.url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareParam.title;
            // An empty summary falls back to the title as the description.
            msg.description = TextUtils.isEmpty(shareParam.summary)?shareParam.title:shareParam.summary;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(),R.mipmap.logo);
            // The logo is scaled to 100x100 before color conversion and byte encoding, which keeps
            // the thumbnail small.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(thumb,100,100,true);
            Bitmap bmpCompressed = WechatShareUtils.changeColor(thumbBitmap);
            byte[] thumbData = WechatShareUtils.bmpToByteArray(bmpCompressed, true);
            msg.thumbData = thumbData;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("webpage");
            req.message = msg;
            // Platform 0 sends the share to a chat session; any other value posts it to the
            // timeline.
            req.scene = platform == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        }else {
            // With an image URL, the bytes are fetched off the main thread, and the message is
            // sent from onPostExecute on the main thread.
            new AsyncTask<String, Void, byte[]>() {
                @Override
                protected byte[] doInBackground(String... params) {
                    byte[] result = null;
                    try {
                        // Any exception leaves result null, and onPostExecute then returns without
                        // sending, so a failed download ends after the toast.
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
                    // being encoded as the thumbnail.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This matches onBack for the hardware key: it is consumed only when there is history to
        // go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView is torn down with the activity.
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and nothing makes it visible again, so progress from later
            // navigations is not shown.
            if (newProgress == 100) {
                mBinding.progressBar.setVisibility(View.GONE);
            } else {
                mBinding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class LinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
}
