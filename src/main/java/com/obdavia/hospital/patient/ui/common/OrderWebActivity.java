/*
 * Shows a referral web page in a WebView and lets the user share the current page to WeChat. The
 * page URL comes from a cached H5UrlBean, or else from the app config API while an animated
 * progress bar runs. After each page finishes, UrlWebViewClient injects JavaScript that reads meta
 * tags and calls back through ShareableJsBridge. The bridge fills the per-URL maps of image,
 * summary, title and shareable flag, all keyed by shareParam.url; onOption and shareToWeChat later
 * read them to build the share request. File inputs on the page open an album/camera dialog, and
 * onActivityResult answers whichever ValueCallback was stored.
 */
package com.obdavia.hospital.patient.ui.common;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ProgressWebBinding;
import com.obdavia.hospital.patient.bean.CircleBackBean;
import com.obdavia.hospital.patient.bean.H5UrlBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.BitmapCompressUtils;
import com.melvarex.base.utils.ImageUtil;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.PermissionUtil;
import com.melvarex.base.utils.WechatShareUtils;
import com.melvarex.base.widget.dialog.ShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

/**
 * 通用
 */
public class OrderWebActivity extends BaseActivity<ProgressWebBinding> {

    /**
     * Rebuilt on every onOption call; its listener dismisses it once a share request has been
     * sent.
     */
    private ShareDialog shareDialog;
    /**
     * Created and registered in onCreate, so onOption and shareToWeChat can only run after
     * onCreate has set it.
     */
    private IWXAPI wxApi;
    /**
     * Shared share state. Its url is the key into the four maps below; onPageFinished and
     * onProgressChanged overwrite it, and the JavaScript bridge writes into it on the UI thread.
     */
    private WebParamBean shareParam;
    /**
     * The intent last launched for album or camera, kept so onActivityResult can pass it to
     * ImageUtil.retrievePath together with the returned intent.
     */
    private Intent photoIntent;
    /**
     * Single-Uri callback from the openFileChooser overloads; null when no upload of that kind is
     * pending.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Uri-array callback from onShowFileChooser; it is answered and cleared the same way as
     * uploadMessage.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Preview image URL per page. onPageFinished seeds an empty string, which makes shareToWeChat
     * use the app logo as the thumbnail.
     */
    private Map<String, String> imagePaths = new HashMap<>();
    private Map<String, String> summaries = new HashMap<>();
    private Map<String, String> titles = new HashMap<>();
    /**
     * Holds "false" for pages whose shareable meta tag says so; onPageFinished then hides the
     * share option for that URL.
     */
    private Map<String, String> shareableFlags = new HashMap<>();
    /**
     * Cached user. When null, the config request sends an empty user id and the fetched result is
     * not cached.
     */
    private User user;

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onOption() {
        super.onOption();
        // The installed client's supported API level must reach this fixed threshold; below it a
        // toast is shown and no dialog opens.
        boolean isSupport = wxApi.getWXAppSupportAPI() >= 570425345;
        if (!isSupport) {
            toast("您的微信版本不支持分享，请下载最新的微信客户端");
            return;
        }
        shareDialog = new ShareDialog(this);
        shareDialog.show();
        // The dialog's which value is passed unchanged as shareToWeChat's flag.
        shareDialog.setOnShareDialogListener(new ShareDialog.OnShareDialogListener() {
            @Override
            public void shareTo(int which) {
                shareToWeChat(which, shareParam);
                shareDialog.dismiss();

            }
        });
    }

    /**
     * @param flag 0-朋友   1-朋友圈
     */
    @SuppressWarnings("unchecked")
    private void shareToWeChat(final int flag, final WebParamBean bean) {
        // The branch depends on whether a preview image was recorded for the current page.
        // Example: a page without a previewImage meta tag was seeded with "" in onPageFinished, so
        // isEmpty is true and the logo path runs.
        boolean EmptyImagePath = TextUtils.isEmpty(imagePaths.get(shareParam.url));
        if (EmptyImagePath) {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = bean.url;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = titles.get(bean.url);
            String summary = summaries.get(bean.url);
            // An empty summary falls back to the page title as the description.
            msg.description= TextUtils.isEmpty(summary) ? ""+titles.get(bean.url) : summary;
            // Logo thumbnail: decoded from resources, scaled to 100x100, recoloured by
            // WechatShareUtils.changeColor, then turned into the byte array the message carries.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
            thumb = WechatShareUtils.changeColor(bmp);
            msg.thumbData = WechatShareUtils.bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // Flag 0 posts to a chat session and any other value posts to the timeline; for
            // example, flag 1 goes to the timeline.
            req.scene = flag != 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        } else {
            // The image download runs in doInBackground off the main thread; onPostExecute runs on
            // the main thread and builds the request from the bytes.
            new AsyncTask<String, Void, byte[]>() {
                @Override
                protected byte[] doInBackground(String... params) {
                    try {
                        return WechatShareUtils.getHtmlByteArray(params[0]);
                    } catch (Exception e) {
                        // Any download failure yields null, which onPostExecute turns into the
                        // logo-thumbnail share, so the share is still sent.
                        e.printStackTrace();
                    }
                    return null;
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
                        WXWebpageObject webPage = new WXWebpageObject();
                        webPage.webpageUrl = bean.url;
                        WXMediaMessage msg = new WXMediaMessage(webPage);
                        msg.title = titles.get(bean.url);
                        String summary = summaries.get(bean.url);
                        msg.description= TextUtils.isEmpty(summary) ? ""+titles.get(bean.url) : summary;
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                        Bitmap bmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                        thumb = WechatShareUtils.changeColor(bmp);
                        msg.thumbData = WechatShareUtils.bmpToByteArray(thumb, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = flag != 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        wxApi.sendReq(req);
                    } else {
                        WXWebpageObject webPage = new WXWebpageObject();
                        webPage.webpageUrl = bean.url;
                        WXMediaMessage msg = new WXMediaMessage(webPage);
                        msg.title = titles.get(bean.url);
                        String summary = summaries.get(bean.url);
                        msg.description = TextUtils.isEmpty(summary) ? ""+titles.get(bean.url) : summary;
                        // The downloaded bytes are turned into a Bitmap by
                        // BitmapCompressUtils.compress, and that Bitmap is then encoded as the
                        // thumbnail.
                        Bitmap imageBitmap = BitmapCompressUtils.compress(result, 100);
                        msg.thumbData = WechatShareUtils.bmpToByteArray(imageBitmap, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = flag != 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        wxApi.sendReq(req);
                    }
                }
            }.execute(imagePaths.get(shareParam.url));
        }
    }

    /**
     * Builds a per-request id: the type plus the current time in milliseconds, giving "webpage"
     * followed by digits, or the digits alone when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK handle must exist before any share; onOption reads it directly.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Defaults used until the page's meta tags or the WebView supply a title and summary.
        shareParam = new WebParamBean();
        shareParam.title = "绿色转诊";//设置默认值
        shareParam.summary = "绿色转诊";//设置默认值
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        // The WebView is set up before any loadUrl below, so the bridge and clients are in place
        // for the first page.
        initWebView();
        ensureImageDir();
        // A fake progress of 0 to 95 over 5000 ms drives the progress bar only while the config
        // request is pending. It is started in subscribe and cancelled on a result or an error.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 95);
        valueAnimator.setDuration(5000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                LogUtils.logInfo("animatedValue  " + animatedValue);
                mBinding.progressBar.setProgress(animatedValue);
            }
        });
        //绿色转诊入口1:
        H5UrlBean model = mCacheUtils.getModel(H5UrlBean.class);
        // A cached referral URL is loaded straight away, without the network request and without
        // starting the animator.
        if (model != null && model.referralUrl != null) {
            mBinding.webView.loadUrl(model.referralUrl.service_url);
        } else {//绿色转诊入口2：
            // The string arguments are passed as given; only the user id varies, and it is empty
            // for a guest.
            mApi.getAppConfigUrl(user != null ? user.userId : "", null, "1", "1.0", "1", "2")
                    .compose(mRxHelper.<H5UrlBean>apply())
                    .subscribe(new RxObserver<H5UrlBean>() {
                        @Override
                        public void subscribe(Disposable d) {
                            // The subscription is added to mCompositeDisposable, and the fake
                            // progress starts once the request is subscribed.
                            mCompositeDisposable.add(d);
                            valueAnimator.start();
                        }

                        public void handleReferral(H5UrlBean bean) {
                            // The config is cached only for a signed-in user, so a guest goes
                            // through the request again on the next launch.
                            if (user != null) mCacheUtils.putModel(bean);
                            valueAnimator.cancel();
                            mBinding.progressBar.setVisibility(View.GONE);
                            // A missing referralUrl or an empty service_url loads nothing, and the
                            // WebView stays blank.
                            String service_url = bean.referralUrl == null ? null : bean.referralUrl.service_url;
                            if (!TextUtils.isEmpty(service_url))
                                mBinding.webView.loadUrl(service_url);
                        }

                        @Override
                        public void next(H5UrlBean next) {
                            handleReferral(next);
                        }

                        @Override
                        public void error(String msg) {
                            // On an error the message is shown and the progress UI is stopped; no
                            // page is loaded.
                            toast(msg);
                            valueAnimator.cancel();
                            mBinding.progressBar.setVisibility(View.GONE);
                        }
                    });
        }


    }

    /**
     * Title-bar back. On the page whose title is the circle text, it closes at once; otherwise it
     * walks the WebView history first. Each close posts CircleBackBean on the EventBus before
     * leaving.
     */
    @Override
    public void onBack() {
        if ("云医圈".equals(mBinding.webView.getTitle())) {
            EventBus.getDefault().post(new CircleBackBean());
            super.onBack();
        } else {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            } else {
                EventBus.getDefault().post(new CircleBackBean());
                super.onBack();
            }
        }
    }

    /**
     * Hardware back, following the same title check and history walk as onBack.
     */
    @Override
    public void onBackPressed() {
        if ("云医圈".equals(mBinding.webView.getTitle())) {
            EventBus.getDefault().post(new CircleBackBean());
            super.onBack();
        } else {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            } else {
                EventBus.getDefault().post(new CircleBackBean());
                super.onBackPressed();
            }
        }


    }

    public void clearCookies() {
        // The sync manager instance is created before CookieManager is used, as older platform
        // levels need.
        CookieSyncManager.createInstance(this);
        // Drops every stored WebView cookie, so each time the activity is created the page starts
        // without earlier cookies.
        CookieManager.getInstance().removeAllCookie();
    }

    @SuppressWarnings("SetJavaScriptEnabled")
    private void initWebView() {
        // The name "shareable" must match window.shareable in the scripts injected by
        // onPageFinished.
        mBinding.webView.addJavascriptInterface(new ShareableJsBridge(), "shareable");
        mBinding.webView.setWebViewClient(new UrlWebViewClient());
        mBinding.webView.setWebChromeClient(new FileChooserChromeClient());
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setPluginState(WebSettings.PluginState.ON);//支持插件
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
            // On Lollipop and later, http resources are blocked on https pages.
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        clearCookies();//清除cookie
    }

    /**
     * JavaScript calls these methods off the UI thread. Each method posts a Runnable with
     * runOnUiThread before touching shareParam, the maps or the title bar, and stores its entry
     * under shareParam.url as it is when run() executes.
     */
    private class ShareableJsBridge {

        @JavascriptInterface
        public void getShareableMeta(final String shareable) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Only the literal "false" has any effect; any other value, null included,
                    // leaves the share option as onPageFinished set it.
                    if ("false".equals(shareable)) {
                        shareableFlags.put(shareParam.url, shareable);
                        mBinding.titleBar.setOptionInfo("");
                    }
                }
            });
        }

        @JavascriptInterface
        public void getImagePath(final String image) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Empty values are ignored, so the defaults seeded by onPageFinished stay in
                    // place.
                    if (!TextUtils.isEmpty(image)) {
                        shareParam.image = image;
                        imagePaths.put(shareParam.url, image);
                    }
                }
            });
        }

        @JavascriptInterface
        public void getSummary(final String summary) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (!TextUtils.isEmpty(summary)) {
                        shareParam.summary = summary;
                        summaries.put(shareParam.url, summary);
                    }
                }
            });
        }

        @JavascriptInterface
        public void getTitle(final String title) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (!TextUtils.isEmpty(title)) {
                        shareParam.title = title;
                        titles.put(shareParam.url, title);
                        // The title bar shows the page's meta title as soon as it arrives.
                        mBinding.titleBar.setTitle(TextUtils.isEmpty(title) ? "绿色转诊" : title);
                    }
                }
            });
        }

    }

    /**
     * web 事件处理
     */
    private class UrlWebViewClient extends WebViewClient {

        /**
         * Sent as the Referer header on every navigation this client reloads itself.
         */
        String referer = "http://app.example";

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                String url = request.toString();
                try {
                    if (url.startsWith("weixin://") || //微信
                            url.startsWith("alipays://") || //支付宝
                            url.startsWith("mailto:") || //邮件
                            url.startsWith("tel:"))//电话
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", referer);
                        view.loadUrl(url, extraHeaders);//增加referer
                    }
                } catch (Exception e) {
                    return false;
                }
            } else {
                String url = request.getUrl().toString();
                try {
                    if (url.startsWith("weixin://") || //微信
                            url.startsWith("alipays://") || //支付宝
                            url.startsWith("mailto:") || //邮件
                            url.startsWith("tel:"))//电话
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", referer);
                        view.loadUrl(url, extraHeaders);//增加referer
                    }
                } catch (Exception e) {
                    return false;
                }
            }
            try {
                // Reached after loadUrl has been issued, so true stops the WebView from also
                // loading the original request.
                return true;
            } catch (Exception e) {
                return false;
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Persists cookies after each page: CookieSyncManager below Lollipop,
                // CookieManager.flush from Lollipop on.
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
            // Marks the finished page as current, so the bridge callbacks that follow and later
            // shares use this URL as the key.
            shareParam.url = url;
            // Seeds defaults without overwriting values already stored. Example: first visit to
            // page A gives imagePaths[A]="" and summaries[A] and titles[A] the default text; a
            // later getImagePath call replaces the image entry.
            imagePaths.put(url, TextUtils.isEmpty(imagePaths.get(url)) ? "" : imagePaths.get(url));
            summaries.put(url, TextUtils.isEmpty(summaries.get(url)) ? ("绿色转诊") : summaries.get(url));
            String title = titles.get(url);
            titles.put(url, TextUtils.isEmpty(title) ? ("绿色转诊") : title);
            mBinding.titleBar.setTitle(TextUtils.isEmpty(title) ? ("绿色转诊") : title);
            String status = shareableFlags.get(url);
            shareableFlags.put(url, status);
            // The share option is shown unless this URL was flagged "false" earlier.
            if ("false".equals(status)) {
                mBinding.titleBar.setOptionInfo("");
            } else {
                mBinding.titleBar.setOptionInfo("分享");
            }


            // Each script looks up a meta element by its tabName attribute and passes its content
            // to the bridge. If the tag is missing, querySelector returns null and that script
            // throws in the page before calling the bridge, so the defaults stay. The four scripts
            // run separately, so one missing tag does not stop the others.
            view.loadUrl("javascript:window.shareable.getShareableMeta(document.querySelector('meta[tabName=\"shareable\"]')" +
                    ".getAttribute('content'));");
            view.loadUrl("javascript:window.shareable.getImagePath(document.querySelector('meta[tabName=\"previewImage\"]').getAttribute" +
                    "('content'));");
            view.loadUrl("javascript:window.shareable.getSummary(document.querySelector('meta[tabName=\"summary\"]').getAttribute" +
                    "('content'));");
            view.loadUrl("javascript:window.shareable.getTitle(document.querySelector('meta[tabName=\"title\"]').getAttribute" +
                    "('content'));");

        }
    }

    /**
     * 浏览器回调
     */
    private class FileChooserChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            String currentUrl = view.getUrl();
            String title = view.getTitle();
            shareParam.url = currentUrl;
            shareParam.title = title;
        }

        /**
         * The three openFileChooser overloads all end in startFileChooser; the accept type and
         * capture values do not filter what the dialog offers.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            startFileChooser(uploadMsg, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        // For Android 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this activity now owns filePathCallback and must answer it,
            // through onActivityResult or resetFileCallbacks.
            return handleFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    /**
     * Stores the single-Uri callback before showing the dialog, so onActivityResult or
     * resetFileCallbacks can answer it later.
     */
    public void startFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        this.uploadMessage = uploadMsg;
        showImageChooser();
    }

    /**
     * Stores the array callback for the Lollipop-and-later path before showing the dialog.
     */
    public boolean handleFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        showImageChooser();
        return true;
    }

    /**
     * Item 0 is the album and item 1 the camera, and each is launched with the request code equal
     * to its index. Cancelling the dialog releases the pending callback through CancelListener.
     */
    public void showImageChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnCancelListener(new CancelListener());
        builder.setTitle("请选择操作");
        builder.setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {//用户选择了相册
                    // If permission is missing, the pending callback is answered with null before
                    // the request is made, so after granting, the user must start the upload
                    // again.
                    if (PermissionUtil.isOverMarshmallow() && !PermissionUtil.isPermissionValid(OrderWebActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Toast.makeText(OrderWebActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        resetFileCallbacks();
                        requestStoragePermissions();
                        return;
                    }
                    try {
                        photoIntent = ImageUtil.choosePicture();
                        // Request code 0 marks an album pick for onActivityResult.
                        startActivityForResult(photoIntent, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(OrderWebActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        resetFileCallbacks();
                    }
                } else {
                    // The camera path on Marshmallow and later needs both the write-storage and
                    // the camera permission.
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid(OrderWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(OrderWebActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            resetFileCallbacks();
                            requestStoragePermissions();
                            return;
                        }
                        if (!PermissionUtil.isPermissionValid(OrderWebActivity.this, Manifest.permission.CAMERA)) {
                            Toast.makeText(OrderWebActivity.this, "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                            resetFileCallbacks();
                            requestStoragePermissions();
                            return;
                        }
                    }
                    try {
                        // The camera intent is kept in photoIntent because retrievePath receives
                        // both the launching intent and the returned one.
                        photoIntent = ImageUtil.takeBigPicture();
                        startActivityForResult(photoIntent, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(OrderWebActivity.this, "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        resetFileCallbacks();
                    }
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed pick answers whichever callback is set with null, so the page is
        // not left waiting.
        if (resultCode != RESULT_OK) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            return;
        }
        Uri result;
        switch (requestCode) {
            case 0:
            case 1:
                try {
                    // The platform level picks the callback: single Uri below Lollipop, Uri array
                    // from Lollipop on. A missing callback exits without a reply.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        if (null == uploadMessage) {
                            return;
                        }
                        String sourcePath = ImageUtil.retrievePath(this, photoIntent, intent);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            result = Uri.fromFile(new File(sourcePath));
                            uploadMessage.onReceiveValue(result);
                        } else {
                            LogUtils.logInfo("sourcePath empty or not exists.");
                            uploadMessage.onReceiveValue(null);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (filePathCallback == null) {
                            return;
                        }
                        String sourcePath = ImageUtil.retrievePath(this, photoIntent, intent);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            result = Uri.fromFile(new File(sourcePath));
                            filePathCallback.onReceiveValue(new Uri[]{result});
                        } else {
                            LogUtils.logInfo("sourcePath empty or not exists.");
                            filePathCallback.onReceiveValue(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while resolving the path releases the pending callback with
                    // null.
                    resetFileCallbacks();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the ImageUtil image directory if it is absent; the result of mkdirs is not checked.
     */
    private void ensureImageDir() {
        File file = new File(ImageUtil.getDirPath());
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Dismissing the chooser with back or an outside tap answers the pending callback with null.
     */
    private class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            resetFileCallbacks();
        }
    }

    /**
     * Answers with null and clears one callback per call, checking uploadMessage first;
     * filePathCallback is handled only when uploadMessage is null.
     */
    private void resetFileCallbacks() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Tags this activity's own permission request so onRequestPermissionsResult can tell it from
     * others.
     */
    private static final int REQUEST_PERMISSION_CODE = 0X65;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // After the user answers, a tip lists any denied permissions and the pending callback
            // is released.
            case REQUEST_PERMISSION_CODE:
                showPermissionDeniedTip(permissions, grantResults);
                resetFileCallbacks();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Requests write storage, read storage and camera together, whichever one was missing. Below
     * Marshmallow nothing is requested.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermission = new ArrayList<>();
            deniedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            deniedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            deniedPermission.add(Manifest.permission.CAMERA);
            PermissionUtil.requestPermissions(this, REQUEST_PERMISSION_CODE, deniedPermission);
        } else {
            return;
        }
    }

    /**
     * Builds the toast text from the denied permissions, skipping entries for any permission that
     * was granted and any permission when isOverMarshmallow is false. Example: write storage and
     * camera denied builds ",storage-label,camera-label", and substring(1) drops the leading
     * comma. Read and write storage map to the same label, so both denied lists it twice.
     */
    public void showPermissionDeniedTip(String[] permissions, int[] grantResults) {
        List<String> deniedPermission = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && PermissionUtil.isOverMarshmallow())
                deniedPermission.add(permissions[i]);
        }

        StringBuilder messageBuilder = new StringBuilder();
        // With nothing denied, no toast is shown.
        if (deniedPermission.size() > 0) {
            for (int i = 0; i < deniedPermission.size(); i++) {
                String permission = deniedPermission.get(i);
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    messageBuilder.append("," + getString(R.string.permission_storage));
                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                    messageBuilder.append("," + getString(R.string.permission_storage));
                } else if (Manifest.permission.CAMERA.equals(permission)) {
                    messageBuilder.append("," + getString(R.string.permission_camera));
                }
            }
            Toast.makeText(this, "请允许使用\"" + messageBuilder.substring(1).toString() + "\"权限, 以正常使用APP的所有功能.", Toast.LENGTH_SHORT).show();
        } else {
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed and the WebView is destroyed after super.onDestroy, releasing it
        // with the activity.
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
    }

    @Override
    public int getLayoutId() {
        // Layout resource this activity reports as its layout id.
        return R.layout.activity_order_web;
    }
}
