/*
 * Displays a patient-education article in a WebView and shares it to WeChat. onCreate registers
 * the WeChat API, reads a WebParamBean from the extras, loads its url and then calls loadShareUrl.
 * When the server response in loadShareUrl has a non-empty url, that url replaces the page in the
 * same WebView. The title bar's option action checks the WeChat client's API level, opens a
 * ShareDialog and passes the chosen target to shareArticle. shareArticle builds a webpage message
 * from the bean's url, title and summary. It uses the app logo as the thumbnail when the bean has
 * no image and otherwise downloads the image off the main thread first.
 */
package com.obdavia.hospital.patient.ui.doctor;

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
import com.obdavia.hospital.patient.binding.WebProgressBinding;
import com.obdavia.hospital.patient.bean.ShareUrl;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.BitmapCompressUtils;
import com.melvarex.base.utils.WechatShareUtils;
import com.melvarex.base.widget.dialog.ShareDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PatientEduArticleDetailActivity extends BaseActivity<WebProgressBinding> {

    private WebParamBean webParam;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_edu_article_detail;
    }

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same id both creates and registers the API object; onOption and shareArticle use
        // wxApi later.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // webParam is read by the title, initWebView, loadShareUrl and onOption, so the extras
        // must carry "bean".
        webParam = (WebParamBean) getIntent().getExtras().getSerializable("bean");

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(webParam.title);

        initWebView();

        // Called after the first load has started, so the article url shows first and the url from
        // the response may replace it later.
        loadShareUrl();
    }

    /**
     * 加载分享链接
     */
    private void loadShareUrl() {
        Map<String, Object> map = new HashMap<>();
        // The request sends the bean's image value under the key articleId.
        map.put("articleId", webParam.image);

        mApi.getArticlesByIds(map)
                .compose(mRxHelper.<ShareUrl>apply())
                .subscribe(new RxObserver<ShareUrl>() {
                    @Override
                    public void next(ShareUrl shareUrl) {
                        showShareUrl(shareUrl);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    private void showShareUrl(ShareUrl shareUrl) {
                        // An empty url in the response keeps the page already loaded from
                        // webParam.url.
                        if (TextUtils.isEmpty(shareUrl.url)) {
                            return;
                        }
                        mBinding.webView.loadUrl(shareUrl.url);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void onOption() {
        super.onOption();
        // Sharing is offered only when the installed client's reported support level reaches this
        // threshold; below it a toast is shown and no dialog opens.
        boolean sIsWXAppInstalledAndSupported = wxApi.getWXAppSupportAPI() >= 0x22000001;
        if (!sIsWXAppInstalledAndSupported) {
            toast("您的微信版本不支持分享，请下载最新的微信客户端");
            return;
        }

        // A new dialog is created on every option tap and kept in shareDialog, so the listener can
        // dismiss it after the share starts.
        shareDialog = new ShareDialog(this);
        shareDialog.show();
        shareDialog.setOnShareDialogListener(new ShareDialog.OnShareDialogListener() {
            @Override
            public void shareTo(int target) {
                shareArticle(target, webParam);
                shareDialog.dismiss();
            }
        });
    }

    private void initWebView() {
        mBinding.webView.loadUrl(webParam.url);
        mBinding.webView.setWebViewClient(new WebViewUrlClient());
        mBinding.webView.setWebChromeClient(new WebProgressClient());

        WebSettings webSettings = mBinding.webView.getSettings();
        // JavaScript is enabled for the pages loaded here; on API 21 and later, mixed-content
        // compatibility mode lets a secure page load some insecure resources.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //开启混合模式
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private class WebViewUrlClient extends WebViewClient {

        /**
         * Returning true after loading the url itself keeps every navigation inside this WebView,
         * so links do not open another app.
         */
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

    private class WebProgressClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden once the page reaches 100; earlier values only move its progress.
            if (newProgress == 100) {
                mBinding.progressBar.setVisibility(View.GONE);
            } else {
                mBinding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history, e.g. after following two links it returns
        // to the previous page; only when no history is left does the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private ShareDialog shareDialog;


    /**
     * Builds a per-request id from the current time in milliseconds, e.g. type "webpage" at
     * 1234567 ms gives "webpage1234567"; a null type yields just the digits.
     */
    private String createTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 文章分享
     *
     * @param type         ：0 微信好友，1 朋友圈
     * @param webParamBean 分享的参数
     */
    private void shareArticle(final int type, final WebParamBean webParamBean) {
        Bitmap thumb = null;
        // This check reads the activity's webParam rather than the argument; onOption passes that
        // same object, so both agree.
        if (TextUtils.isEmpty(webParam.image)) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = webParamBean.url;
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = webParamBean.title;
            // Falls back to the title when the summary is empty.
            msg.description = TextUtils.isEmpty(webParamBean.summary) ? webParamBean.title : webParamBean.summary;

            Bitmap tmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            // The logo is scaled to 100 by 100 pixels, then passed through changeColor and encoded
            // with bmpToByteArray for use as the thumbnail.
            thumb = Bitmap.createScaledBitmap(tmp, 100, 100, true);
            msg.thumbData = WechatShareUtils.bmpToByteArray(WechatShareUtils.changeColor(thumb), true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransaction("webpage");
            req.message = msg;
            // Type 0 selects scene 0 and any other type selects scene 1; the image branch below
            // picks the session or timeline constants the same way.
            req.scene = type == 0 ? 0 : 1;
            wxApi.sendReq(req);
        } else {
            // The image download runs in doInBackground, off the main thread. onPreExecute shows a
            // toast first, and onPostExecute hands the bytes to sharePage on the main thread.
            new AsyncTask<String, Void, byte[]>() {

                @Override
                protected byte[] doInBackground(String... params) {
                    try {
                        // Any exception is printed and null is returned, which makes sharePage
                        // stop without sharing and without any further message.
                        return WechatShareUtils.getHtmlByteArray(params[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(byte[] result) {
                    sharePage(result);
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    toast("分享操作正在后台进行");
                }

                protected void sharePage(byte[] encoded) {
                    super.onPostExecute(encoded);
                    if (encoded == null) {
                        return;
                    }

                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = webParamBean.url;
                    WXMediaMessage msg = new WXMediaMessage(webpageObject);
                    msg.title = webParamBean.title;
                    msg.description = TextUtils.isEmpty(webParamBean.summary) ? webParamBean.title : webParamBean.summary;

                    //转为压缩过后的Bitmap对象
                    Bitmap bmp = BitmapCompressUtils.compress(encoded, 100);
                    msg.thumbData = WechatShareUtils.bmpToByteArray(bmp, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = createTransaction("webpage");
                    req.message = msg;
                    req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(req);
                }
            }.execute(webParamBean.image);
        }
    }
}
