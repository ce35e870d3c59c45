/*
 * Shows a web page for the community section inside a WebView and lets the user share the current
 * page to WeChat. onCreate registers the WeChat API, configures the WebView, then loads the
 * community URL either from a cached H5UrlBean or from an app-config request while a progress
 * animation runs. Each time a page finishes, PageClient fills per-URL defaults and runs script
 * that reads meta tags and calls back into JsBridge. JsBridge stores those values under
 * shareParam.url, and onOption and share read them later. File inputs on the page go through
 * ChromeClient to a picker dialog; the stored callback is answered in onActivityResult, or given
 * null through resetFileCallbacks on cancel, permission denial or error.
 */
package com.obdavia.hospital.patient.ui.consult;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.obdavia.hospital.patient.binding.WebViewBaseBinding;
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
 * shareParam is written by ChromeClient, PageClient and JsBridge, so its url field decides which
 * map entry each later bridge call updates.
 */
public class CircleActivity extends BaseActivity<WebViewBaseBinding> {


    /**
     * Set by handleFileChooser on the Uri[] file-chooser path; it is answered in onActivityResult
     * or resetFileCallbacks.
     */
    public ValueCallback<Uri[]> fileChooserCallbackLollipop;
    /**
     * imagePaths, summaries, titles and shareableFlags are all keyed by page URL. An empty image
     * path makes share use the app logo instead of downloading a preview.
     */
    private Map<String, String> imagePaths = new HashMap<>();
    private Map<String, String> summaries = new HashMap<>();
    private Map<String, String> titles = new HashMap<>();
    /**
     * The bridge only ever stores the value "false" here; onPageFinished writes back whatever is
     * already present, which may be null.
     */
    private Map<String, String> shareableFlags = new HashMap<>();
    private IWXAPI wxApi;
    private ShareDialog shareDialog;
    /**
     * Single-Uri callback from the openFileChooser forms, used where handleFileChooser is not.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Kept so that onActivityResult can pass the same intent to ImageUtil.retrievePath when it
     * resolves the picked file.
     */
    private Intent pickerIntent;
    private WebParamBean shareParam;
    private User user;
    /**
     * Defaults to true. When the launching intent has extras it takes "isClickTab", which
     * Bundle.getBoolean reads as false if the key is absent. Back handling uses it to decide
     * whether to post CircleBackBean.
     */
    private boolean fromClickTab = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onOption() {
        super.onOption();
        // Compares the API level reported by the installed WeChat with a fixed minimum; below
        // that, only a toast is shown and no dialog opens.
        boolean wxSupport = wxApi.getWXAppSupportAPI() >= 570425345;
        if (!wxSupport) {
            toast("您的微信版本不支持分享，请下载最新的微信客户端");
            return;
        }
        // A new dialog is built on every tap; the scene it reports is passed to share together
        // with the current page state.
        shareDialog = new ShareDialog(this);
        shareDialog.show();
        shareDialog.setOnShareDialogListener(new ShareDialog.OnShareDialogListener() {
            @Override
            public void shareTo(int scene) {
                share(scene, shareParam);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * 0朋友，1朋友圈
     */
    private void share(int scene, WebParamBean param) {

        // Without a stored preview image for the current URL, the message is sent at once with the
        // logo as thumbnail. Otherwise the image is downloaded off the UI thread first. Scene 0
        // maps to WXSceneSession and any other value maps to WXSceneTimeline.
        if (TextUtils.isEmpty(imagePaths.get(shareParam.url))) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = param.url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = titles.get(param.url);
            String summary = summaries.get(param.url);
            // When no summary is stored for the URL, the title is used as the description.
            msg.description = TextUtils.isEmpty(summary) ? "" + titles.get(param.url) : summary;
            // Decodes the logo resource, scales it to 100x100, recolours it with
            // WechatShareUtils.changeColor, and converts the result to the byte array used as
            // thumbData.
            Bitmap icon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo), 100, 100, true);
            Bitmap changColorBitmap = WechatShareUtils.changeColor(icon);
            byte[] thumbBytes = WechatShareUtils.bmpToByteArray(changColorBitmap, true);
            msg.thumbData = thumbBytes;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Makes the transaction unique per request from the current time, for example millis
            // 12345 gives "webpage12345".
            req.transaction = makeTransaction("webpage");
            req.message = msg;
            req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        } else {
            // doInBackground runs on a worker thread and onPostExecute runs on the UI thread, so
            // wxApi.sendReq is only called from the UI thread.
            new AsyncTask<String, Void, byte[]>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    toast("分享操作正在后台进行");
                }

                @Override
                protected byte[] doInBackground(String... params) {
                    try {
                        // Any download exception is printed and turned into a null result, which
                        // falls back to the logo thumbnail.
                        return WechatShareUtils.getHtmlByteArray(params[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(byte[] result) {
                    super.onPostExecute(result);
                    // A failed download produces the same message as the branch with no image.
                    if (result == null) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = param.url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);

                        msg.title = titles.get(param.url);
                        String summary = summaries.get(param.url);
                        msg.description = TextUtils.isEmpty(summary) ? "" + titles.get(param.url) : summary;
                        Bitmap icon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(CircleActivity.this.getResources(), R.mipmap.logo), 100, 100, true);
                        Bitmap changColorBitmap = WechatShareUtils.changeColor(icon);
                        byte[] thumbBytes = WechatShareUtils.bmpToByteArray(changColorBitmap, true);
                        msg.thumbData = thumbBytes;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = makeTransaction("webpage");
                        req.message = msg;
                        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        wxApi.sendReq(req);
                    } else {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = param.url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = titles.get(param.url);
                        String summary = summaries.get(param.url);
                        msg.description = TextUtils.isEmpty(summary) ? "" + titles.get(param.url) : summary;
                        // The downloaded bytes go through BitmapCompressUtils.compress with 100
                        // before conversion, so the thumbnail is not the raw image.
                        byte[] thumbBytes = WechatShareUtils.bmpToByteArray(BitmapCompressUtils.compress(result, 100), true);
                        msg.thumbData = thumbBytes;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = makeTransaction("webpage");
                        req.message = msg;
                        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        wxApi.sendReq(req);
                    }
                }
            }.execute(imagePaths.get(shareParam.url));
        }
    }

    /**
     * With a null type the transaction is just the millisecond timestamp.
     */
    private String makeTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromClickTab = extras.getBoolean("isClickTab");
        }
        // The same id is used to create the API object and to register it with WeChat.
        String appId = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(this, appId);
        wxApi.registerApp(appId);
        // Starts with the default title and summary; url stays unset until ChromeClient or
        // PageClient reports a page.
        shareParam = new WebParamBean();
        shareParam.title = "云医圈";
        shareParam.summary = "云医圈";
        // May be null. It then sends an empty user id in the config request and keeps the response
        // from being cached.
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        initWebView();
        // Creates the image directory used by ImageUtil before any picker can start.
        ensureImageDir();
        // Animates 0 to 95 over 5000 ms and never reaches 100. It only starts when the config
        // request subscribes and is cancelled on result or error, so the cached-URL path never
        // starts it.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 95);
        progressAnimator.setDuration(5000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                LogUtils.logInfo("animatedValue  " + animatedValue);
                mBinding.progressBar.setProgress(animatedValue);
            }
        });
        // A cached bean with a communityUrl is loaded directly and skips the network request.
        H5UrlBean h5UrlBean = mCacheUtils.getModel(H5UrlBean.class);
        if (h5UrlBean != null && h5UrlBean.communityUrl != null) {
            mBinding.webView.loadUrl(h5UrlBean.communityUrl.service_url);
        } else {
            mApi.getAppConfigUrl(user != null ? user.userId : "", null, "1", "1.0", "1", "2")
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver() {
                        @Override
                        public void next(Object obj) {
                            handleCommunityUrl((H5UrlBean) obj);
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            // Registers the subscription with the shared composite and starts the
                            // progress animation only once the request is actually subscribed.
                            mCompositeDisposable.add(d);
                            progressAnimator.start();
                        }

                        public void handleCommunityUrl(H5UrlBean h5UrlBean) {
                            if (user != null) {
                                // The response is cached only for a known user, so without one the
                                // config is fetched again on every creation.
                                mCacheUtils.putModel(h5UrlBean);
                            }
                            progressAnimator.cancel();
                            mBinding.progressBar.setVisibility(View.GONE);
                            // A bean without communityUrl yields a null url, which the emptiness
                            // check then skips.
                            String url = h5UrlBean.communityUrl == null ? null : h5UrlBean.communityUrl.service_url;
                            // A missing or empty service URL leaves the WebView blank.
                            if (!TextUtils.isEmpty(url)) {
                                mBinding.webView.loadUrl(url);
                            }
                        }


                        @Override
                        public void error(String msg) {
                            // On failure the error text is shown and the progress bar is hidden,
                            // and no page is loaded.
                            toast(msg);
                            progressAnimator.cancel();
                            mBinding.progressBar.setVisibility(View.GONE);
                        }
                    });
        }

    }

    @Override
    public void onBack() {
        // When the page title equals the default community title, back leaves the activity even if
        // web history exists. Otherwise it steps back through web history first and leaves only
        // when none is left, posting CircleBackBean first if opened from the tab.
        if ("云医圈".equals(mBinding.webView.getTitle())) {
            if (fromClickTab) {
                EventBus.getDefault().post(new CircleBackBean());
            }
            super.onBack();
        } else {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            } else {
                if (fromClickTab) {
                    EventBus.getDefault().post(new CircleBackBean());
                }
                super.onBack();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same rules as onBack for the hardware back key; the final fallback goes to
        // super.onBackPressed.
        if ("云医圈".equals(mBinding.webView.getTitle())) {
            if (fromClickTab) {
                EventBus.getDefault().post(new CircleBackBean());
            }
            super.onBack();
        } else {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            } else {
                if (fromClickTab) {
                    EventBus.getDefault().post(new CircleBackBean());
                }
                super.onBackPressed();
            }
        }
    }

    public void clearCookies() {
        // Creating the sync manager here is required before CookieSyncManager.getInstance is used
        // in onPageFinished on pre-Lollipop devices.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Exposed to page script as window.shareable, the name the script injected in
        // onPageFinished calls.
        mBinding.webView.addJavascriptInterface(new JsBridge(), "shareable");
        mBinding.webView.setWebViewClient(new PageClient());
        mBinding.webView.setWebChromeClient(new ChromeClient());
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting only exists from Lollipop on, so older versions keep their
            // default.
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Each new activity removes all stored WebView cookies before the first page loads.
        clearCookies();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On any non-OK result both callbacks receive null, so the page is not left waiting; the
        // fields keep their references.
        if (resultCode != Activity.RESULT_OK) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            if (fileChooserCallbackLollipop != null) {
                fileChooserCallbackLollipop.onReceiveValue(null);
            }
            return;
        }

        switch (requestCode) {
            // Request 0 is the gallery and 1 is the camera, both resolved through
            // ImageUtil.retrievePath with the intent kept in pickerIntent.
            case 0:
            case 1:    // 拍摄
                try {
                    // Before Lollipop the single-Uri callback is used; from Lollipop on the Uri[]
                    // callback is used, wrapping the one file in a one-element array.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        if (null == uploadCallback) {
                            return;
                        }
                        String sourcePath = null;
                        sourcePath = ImageUtil.retrievePath(this, pickerIntent, data);
                        // If the path is empty or the file does not exist, null is delivered, as
                        // for a cancel.
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri uri = Uri.fromFile(new File(sourcePath));
                            uploadCallback.onReceiveValue(uri);
                        } else {
                            LogUtils.logInfo("sourcePath empty or not exists.");
                            uploadCallback.onReceiveValue(null);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (null == fileChooserCallbackLollipop) {
                            return;
                        }
                        // A missing or unreadable path results in null, the same as a cancel.
                        String sourcePath = ImageUtil.retrievePath(this, pickerIntent, data);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri uri = Uri.fromFile(new File(sourcePath));
                            fileChooserCallbackLollipop.onReceiveValue(new Uri[]{uri});
                        } else {
                            LogUtils.logInfo("sourcePath empty or not exists.");
                            fileChooserCallbackLollipop.onReceiveValue(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while resolving the file gives null to whichever callback
                    // resetFileCallbacks clears.
                    resetFileCallbacks();
                }
                break;
        }
    }

    /**
     * Stores the single-Uri callback and opens the same picker dialog as the Uri[] path;
     * acceptType is not consulted.
     */
    public void openFileChooser2(ValueCallback<Uri> uploadFile, String acceptType) {
        uploadCallback = uploadFile;
        showPickerDialog();
    }

    public boolean handleFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        fileChooserCallbackLollipop = filePathCallback;
        showPickerDialog();
        // Returning true tells the WebView that filePathCallback will be answered later, here from
        // onActivityResult or resetFileCallbacks.
        return true;
    }

    /**
     * Item 0 opens the gallery and item 1 opens the camera. Dismissing the dialog without choosing
     * goes to CancelListener, which answers the callback with null.
     */
    public void showPickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnCancelListener(new CancelListener());
        builder.setTitle("请选择操作");
        String[] options = new String[]{"相册", "拍照"};
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // From Marshmallow on, a missing read permission answers the page with null at
                    // once and then requests all three permissions, so the user has to choose a
                    // file again after granting.
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid(CircleActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Toast.makeText(CircleActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            resetFileCallbacks();
                            requestStoragePermissions();
                            return;
                        }
                    }
                    try {
                        pickerIntent = ImageUtil.choosePicture();
                        startActivityForResult(pickerIntent, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CircleActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        resetFileCallbacks();
                    }
                } else {
                    // The camera path needs both write storage and camera permission, checked in
                    // that order, and each failure ends the same way as the gallery case.
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid(CircleActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(CircleActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            resetFileCallbacks();
                            requestStoragePermissions();
                            return;
                        }
                        if (!PermissionUtil.isPermissionValid(CircleActivity.this, Manifest.permission.CAMERA)) {
                            Toast.makeText(CircleActivity.this, "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                            resetFileCallbacks();
                            requestStoragePermissions();
                            return;
                        }
                    }
                    try {
                        // The two request codes here must match the cases handled in
                        // onActivityResult.
                        pickerIntent = ImageUtil.takeBigPicture();
                        startActivityForResult(pickerIntent, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CircleActivity.this, "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        resetFileCallbacks();
                    }
                }
            }
        };
        builder.setItems(options, l);
        builder.show();
    }

    private void ensureImageDir() {
        // mkdirs also creates missing parent directories; its result is not checked.
        String dirPath = ImageUtil.getDirPath();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    private void resetFileCallbacks() {
        // Only one callback is answered and cleared per call: uploadCallback if set, otherwise the
        // Uri[] callback.
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        } else if (fileChooserCallbackLollipop != null) {
            fileChooserCallbackLollipop.onReceiveValue(null);
            fileChooserCallbackLollipop = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 101 is the code used by requestStoragePermissions. The upload is not resumed after
            // the grant; the page callback is answered with null.
            case 101:
                showPermissionDeniedToast(permissions, grantResults);
                resetFileCallbacks();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    private void requestStoragePermissions() {
        // Below Marshmallow nothing is requested, because permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<String>();
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.CAMERA);
            PermissionUtil.requestPermissions(this, 101, permissionList);
        }
    }


    /**
     * Collects denied permissions and joins their labels with a leading comma that substring(1)
     * removes. For example, read storage and camera denied gives ",storage,camera", shown as
     * "storage,camera" using the string resources. Both storage permissions add the same label, so
     * it can appear twice; with nothing denied, no toast is shown.
     */
    public void showPermissionDeniedToast(String[] permissions, int[] grantResults) {
        StringBuilder builder = new StringBuilder();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && PermissionUtil.isOverMarshmallow()) {
                list.add(permissions[i]);
            }
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String per = list.get(i);
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per)) {
                    builder.append("," + getString(R.string.permission_storage));
                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(per)) {
                    builder.append("," + getString(R.string.permission_storage));
                } else if (Manifest.permission.CAMERA.equals(per)) {
                    builder.append("," + getString(R.string.permission_camera));
                }
            }
            Toast.makeText(this, "请允许使用\"" + builder.substring(1).toString() + "\"权限, 以正常使用APP的所有功能.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Methods here are called from page script through window.shareable, on a thread the WebView
     * chooses rather than the UI thread, so each does its work on the UI thread. Empty values are
     * ignored, so a stored value is never cleared back to empty.
     */
    private class JsBridge {
        @JavascriptInterface
        public void getShareableMeta(final String param) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Only "false" has an effect: it is stored for the current URL and hides the
                    // share option. Any other value leaves the previous flag.
                    if ("false".equals(param)) {
                        shareableFlags.put(shareParam.url, param);
                        mBinding.titleBar.setOptionInfo("");
                    }
                }
            });
        }

        @JavascriptInterface
        public void getImagePath(final String param) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // An empty path is ignored, so the URL keeps the empty default that
                    // onPageFinished set and share falls back to the logo.
                    if (!TextUtils.isEmpty(param)) {
                        shareParam.image = param;
                        imagePaths.put(shareParam.url, param);
                    }
                }
            });
        }

        @JavascriptInterface
        public void getSummary(final String param) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Replaces the default summary set in onPageFinished for the current URL.
                    if (!TextUtils.isEmpty(param)) {
                        shareParam.summary = param;
                        summaries.put(shareParam.url, param);
                    }
                }
            });
        }

        @JavascriptInterface
        public void getTitle(final String param) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Replaces the default title and updates the title bar for the current URL.
                    if (!TextUtils.isEmpty(param)) {
                        shareParam.title = param;
                        titles.put(shareParam.url, param);
                        mBinding.titleBar.setTitle(TextUtils.isEmpty(param) ? "云医圈" : param);
                    }
                }
            });
        }
    }


    private class PageClient extends WebViewClient {
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Saves cookies to storage after each page, through the API that exists on the
            // device's version.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                CookieSyncManager.getInstance().sync();
            else CookieManager.getInstance().flush();
            // The finished URL becomes the key for later bridge calls and for share.
            shareParam.url = url;
            // Seeds defaults without overwriting stored values: an empty image path, the community
            // name as summary and title, and the existing shareable flag.
            imagePaths.put(url, TextUtils.isEmpty(imagePaths.get(url)) ? "" : imagePaths.get(url));
            summaries.put(url, TextUtils.isEmpty(summaries.get(url)) ? "云医圈" : summaries.get(url));
            String s = titles.get(url);
            titles.put(url, TextUtils.isEmpty(s) ? "云医圈" : s);
            mBinding.titleBar.setTitle(TextUtils.isEmpty(s) ? "云医圈" : s);
            String flag = shareableFlags.get(url);
            shareableFlags.put(url, flag);
            // The share option is shown unless this URL was marked "false" earlier; the script
            // below may still hide it.
            if ("false".equals(flag)) {
                mBinding.titleBar.setOptionInfo("");
            } else {
                mBinding.titleBar.setOptionInfo("分享");
            }
            // Each script reads one meta tag, matched by its tabName attribute, and passes its
            // content to the bridge. If a tag is absent, querySelector returns null and the
            // getAttribute call throws in the page, so that bridge method is not called and the
            // stored default stays.
            view.loadUrl("javascript:window.shareable.getShareableMeta(document.querySelector('meta[tabName=\"shareable\"]').getAttribute('content'));");
            view.loadUrl("javascript:window.shareable.getImagePath(document.querySelector('meta[tabName=\"previewImage\"]').getAttribute('content'));");
            view.loadUrl("javascript:window.shareable.getSummary(document.querySelector('meta[tabName=\"summary\"]').getAttribute('content'));");
            view.loadUrl("javascript:window.shareable.getTitle(document.querySelector('meta[tabName=\"title\"]').getAttribute('content'));");
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Overwrites url and title on every progress update, so bridge values arriving during
            // a later navigation are stored under the newer URL.
            String url = view.getUrl();
            String title = view.getTitle();
            shareParam.url = url;
            shareParam.title = title;
        }

        /**
         * The three openFileChooser forms all end in openFileChooser2, with an empty accept type
         * when none is given and the capture argument dropped.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            openFileChooser2(uploadFile, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            openFileChooser(uploadFile, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            openFileChooser(uploadFile, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Delegates to handleFileChooser, which stores the Uri[] callback and returns true.
            return handleFileChooser(webView, filePathCallback, fileChooserParams);
        }

    }

    private class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            // Answers the page with null when the picker dialog is dismissed without choosing an
            // option.
            resetFileCallbacks();
        }
    }
}
