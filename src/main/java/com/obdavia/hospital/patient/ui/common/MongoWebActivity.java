/*
 * Hosts a web page in a WebView, lets the page upload an image from the gallery or camera, and
 * shares the current page to WeChat. onCreate reads a WebParamBean, configures the WebView, and
 * hands page events to WebClient and ChromeClient. ChromeClient keeps webParam's title, summary
 * and url in step with the loaded page, and shareWebpage later reads them. File requests from the
 * page are stored as pending callbacks, answered in onActivityResult after the picker or camera
 * returns, or answered with null by cancelFileCallback when the dialog is cancelled, a permission
 * is missing or an error occurs.
 */
package com.obdavia.hospital.patient.ui.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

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
import com.melvarex.base.utils.ImageUtil;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.PermissionUtil;
import com.melvarex.base.utils.WechatShareUtils;
import com.melvarex.base.widget.dialog.ShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MongoWebActivity extends BaseActivity<AbstractWebPageBinding> {
    /**
     * Shared page state: filled from the launching intent, overwritten by onProgressChanged as
     * pages load, and read by shareWebpage.
     */
    private WebParamBean webParam;
    /**
     * Pending answer to a single-file request from the older WebView file chooser, used below
     * Android 5.0.
     */
    private ValueCallback<Uri> fileUploadCallback;
    /**
     * Pending answer to an onShowFileChooser request, used on Android 5.0 and above.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Intent that started the gallery or camera; onActivityResult passes it to
     * ImageUtil.retrievePath together with the returned intent.
     */
    private Intent captureIntent;
    private IWXAPI wxApi;
    private ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WeChat API handle must be created and registered before onOption checks its support
        // level or shareWebpage sends requests.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // getExtras() is dereferenced directly, so the activity expects to be started with a
        // "bean" extra.
        webParam = ((WebParamBean) getIntent().getExtras().getSerializable("bean"));
        // With no bean or an empty url, the activity shows an address-error toast and finishes
        // before any WebView setup runs.
        if (webParam == null || TextUtils.isEmpty(webParam.url)) {
            toast("地址错误！");
            finishLayout();
            return;
        }
        //初始化标题
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(webParam.title);
        initWebView();
        ensureImageDirectory();
    }

    public void clearCookies() {
        // CookieSyncManager.createInstance is called before CookieManager is used, as older
        // Android versions require.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }

    private void initWebView() {
        // Each open of the activity also removes every stored cookie, through the clearCookies
        // call at the end of this method.
        mBinding.webView.loadUrl(webParam.url);
        // The name "shareable" must match window.shareable in the script that onPageFinished
        // injects.
        mBinding.webView.addJavascriptInterface(new ShareBridge(), "shareable");
        mBinding.webView.setWebViewClient(new WebClient());
        mBinding.webView.setWebChromeClient(new ChromeClient());
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上开启混合模式，加载https和http
            // Compatibility mode lets an https page load some http subresources.
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        clearCookies();
    }

    /**
     * Refuses to share when the installed WeChat reports a support level below the required
     * constant; otherwise opens a share dialog whose chosen target is sent to shareWebpage.
     */
    @Override
    public void onOption() {
        super.onOption();
        boolean isWeixinAvilible = wxApi.getWXAppSupportAPI() >= 570425345;
        if (!isWeixinAvilible) {
            toast("您的微信版本不支持分享，请下载最新的微信客户端");
            return;
        }
        shareDialog = new ShareDialog(this);
        shareDialog.show();
        shareDialog.setOnShareDialogListener(new ShareDialog.OnShareDialogListener() {
            @Override
            public void shareTo(int shareTo) {
                shareWebpage(shareTo, webParam);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Appends the current time in milliseconds to the key, so repeated shares get different ids;
     * for example, key "webpage" at 1234 ms gives "webpage1234", and a null key gives just "1234".
     */
    private String buildTransactionId(String key) {
        if (key == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return key + System.currentTimeMillis();
        }
    }

    /**
     * 分享网页
     *
     * @param type  0 朋友和群，1 朋友圈
     * @param param 分享内容
     */
    private void shareWebpage(final int type, final WebParamBean param) {
        // The only caller passes webParam as param, so the image check and the message fields read
        // the same bean.
        if (TextUtils.isEmpty(webParam.image)) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = param.url;
            WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
            wxMediaMessage.title = param.title;
            wxMediaMessage.description = TextUtils.isEmpty(param.summary) ? param.title : param.summary;
            // Without an image URL, the app logo is scaled to 100x100 and used as the thumbnail,
            // so the request is built and sent synchronously.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            wxMediaMessage.thumbData = WechatShareUtils.bmpToByteArray(WechatShareUtils.changeColor(thumbBmp), true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransactionId("webpage");
            req.message = wxMediaMessage;
            // A type of 0 targets a chat session; any other value targets the timeline.
            req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        } else {
            // With an image URL, the image is downloaded off the UI thread, and the request is
            // built in onPostExecute back on the UI thread.
            new AsyncTask<String, Void, byte[]>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    toast("分享操作正在后台进行");
                }

                @Override
                protected byte[] doInBackground(String... params) {
                    byte[] bytes = null;
                    try {
                        // Download errors are swallowed, leaving bytes null.
                        bytes = WechatShareUtils.getHtmlByteArray(params[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return bytes;
                }

                @Override
                protected void onPostExecute(byte[] bytes) {
                    super.onPostExecute(bytes);
                    // A failed download ends the share here; the user has only seen the "sharing
                    // in background" toast.
                    if (bytes == null) {
                        return;
                    }
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = param.url;
                    WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
                    wxMediaMessage.title = param.title;
                    wxMediaMessage.description = TextUtils.isEmpty(param.summary) ? param.title : param.summary;
                    // The downloaded bytes are compressed with the size argument 100 before they
                    // become the thumbnail.
                    wxMediaMessage.thumbData = WechatShareUtils.bmpToByteArray(BitmapCompressUtils.compress(bytes, 100), true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("webpage");
                    req.message = wxMediaMessage;
                    req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(req);
                }
            }.execute(param.image);
        }
    }

    @Override
    public void onBack() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed picker answers both pending callbacks with null, so the page is
        // not left waiting for a file.
        if (resultCode != Activity.RESULT_OK) {
            // 取消选择
            if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(null);
            }
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
            }
            return;
        }

        switch (requestCode) {
            // Request code 0 is the gallery and 1 is the camera, as launched from
            // showImagePickerDialog; both resolve a file path the same way.
            case 0:    //相册
            case 1:
                try {
                    // Which callback is answered depends on the Android version: a single Uri
                    // below 5.0, and a one-element Uri array from 5.0 on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        if (fileUploadCallback == null) {
                            return;
                        }
                        String sourcePath = ImageUtil.retrievePath(this, captureIntent, intent);
                        // A path that is empty or no longer exists on disk is answered with null
                        // rather than an invalid Uri.
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri uri = Uri.fromFile(new File(sourcePath));
                            fileUploadCallback.onReceiveValue(uri);
                        } else {
                            LogUtils.logInfo("sourcePath empty or not exists.");
                            fileUploadCallback.onReceiveValue(null);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (filePathCallbacks == null) {
                            return;
                        }
                        String sourcePath = ImageUtil.retrievePath(this, captureIntent, intent);

                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri uri = Uri.fromFile(new File(sourcePath));
                            filePathCallbacks.onReceiveValue(new Uri[]{uri});
                        } else {
                            LogUtils.logInfo("sourcePath empty or not exists.");
                            filePathCallbacks.onReceiveValue(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while resolving the path still answers the pending callback,
                    // through cancelFileCallback.
                    cancelFileCallback();
                }
                break;
            default:
        }
    }

    /**
     * Entry point for the older WebView file chooser; acceptType is not used, and any request
     * shows the same two-choice dialog.
     */
    public void openChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        fileUploadCallback = uploadMsg;
        showImagePickerDialog();
    }

    /**
     * Returning true tells WebView that filePathCallback will be answered later, by
     * onActivityResult or cancelFileCallback; fileChooserParams is ignored.
     */
    public boolean handleFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        filePathCallbacks = filePathCallback;

        showImagePickerDialog();
        return true;
    }

    /**
     * Shows a dialog whose item 0 opens the gallery and item 1 the camera. Runtime permissions are
     * checked only on Android 6.0 and above.
     */
    public void showImagePickerDialog() {
        AlertDialog.Builder imagePickerBuilder = new AlertDialog.Builder(this);
        imagePickerBuilder.setOnCancelListener(new CancelCallback());
        imagePickerBuilder.setTitle("请选择操作");
        imagePickerBuilder.setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {       //相册
                    if (PermissionUtil.isOverMarshmallow()) {
                        // When a permission is missing, the pending callback is answered with null
                        // before permissions are requested, so after a grant the user must trigger
                        // the page's file input again.
                        if (!PermissionUtil.isPermissionValid(MongoWebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Toast.makeText(MongoWebActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();

                            cancelFileCallback();
                            requestFilePermissions();
                            return;
                        }
                    }

                    try {
                        // The launching intent is kept in captureIntent so onActivityResult can
                        // use it when resolving the chosen file.
                        captureIntent = ImageUtil.choosePicture();
                        startActivityForResult(captureIntent, 0);
                    } catch (Exception e) {
                        // A failure to start the picker, for example no matching app, is reported
                        // as a permission hint and answers the callback with null.
                        e.printStackTrace();
                        Toast.makeText(MongoWebActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        cancelFileCallback();
                    }
                } else {          //拍照
                    if (PermissionUtil.isOverMarshmallow()) {
                        // The camera needs storage write access first and then camera access; each
                        // failure stops at its own toast.
                        if (!PermissionUtil.isPermissionValid(MongoWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(MongoWebActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            cancelFileCallback();
                            requestFilePermissions();
                            return;
                        }

                        if (!PermissionUtil.isPermissionValid(MongoWebActivity.this, Manifest.permission.CAMERA)) {
                            Toast.makeText(MongoWebActivity.this, "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                            cancelFileCallback();
                            requestFilePermissions();
                            return;
                        }
                    }

                    try {
                        captureIntent = ImageUtil.takeBigPicture();
                        startActivityForResult(captureIntent, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MongoWebActivity.this, "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        cancelFileCallback();
                    }
                }
            }
        });
        imagePickerBuilder.show();
    }

    private void ensureImageDirectory() {
        // Makes sure the directory reported by ImageUtil.getDirPath exists; the result of mkdirs
        // is not checked.
        File directory = new File(ImageUtil.getDirPath());
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    /**
     * Answers and clears at most one callback per call, the single-Uri one taking priority, so
     * only one of the two should be pending at a time.
     */
    private void cancelFileCallback() {
        if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(null);
            fileUploadCallback = null;
        } else if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    /**
     * Fires when the picker dialog is dismissed without a choice, for example by back or an
     * outside tap, so the page's pending request is answered with null.
     */
    private class CancelCallback implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            cancelFileCallback();
        }
    }

    private class WebClient extends WebViewClient {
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
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Calls the default WebViewClient handling, which cancels the load on an SSL error.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Cookies are persisted after each page load, through CookieSyncManager below 5.0 and
            // CookieManager.flush from 5.0 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
            // Passes the content of the page's meta tag whose tabName is "shareable" to
            // ShareBridge. If the page has no such tag, querySelector returns null and the script
            // throws before reaching the bridge, so the title-bar option is left unchanged.
            view.loadUrl("javascript:window.shareable." +
                    "getShareableMeta(document.querySelector('meta[tabName=" + "\"shareable" + "\"]').getAttribute('content'));");
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Runs on every progress update, so webParam always describes the page currently shown
            // and a later share uses its title and URL.
            String title = mBinding.webView.getTitle();
            final String url = mBinding.webView.getUrl();
            webParam.title = title;
            // An empty title, or one containing "portal.example", is replaced with a fixed
            // fallback title for both the title bar and the share title.
            if (TextUtils.isEmpty(title) || title.contains("portal.example")) {
                title = "晴空公益";
                webParam.title = "晴空公益";
            }
            // The summary is set to the title shown in the title bar, so the share description
            // repeats the title.
            webParam.summary = title;
            webParam.url = url;

            mBinding.titleBar.setTitle(title);

            // At 100 the bar is hidden; any lower value only updates its progress.
            if (newProgress == 100) {
                mBinding.progressBar.setVisibility(View.GONE);
            } else {
                mBinding.progressBar.setProgress(newProgress);
            }
        }

        /**
         * These three overloads are not overrides: older WebView versions find them by signature,
         * and all of them end in openChooser with the capture hint dropped.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openChooser(uploadMsg, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return handleFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    private class ShareBridge {
        @JavascriptInterface
        public void getShareableMeta(String shareable) {
            if (shareable == null || shareable.equals("false")) {
                mBinding.titleBar.setOptionInfo("");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 101 matches the request made in requestFilePermissions. The result only
            // produces a hint toast and answers any callback still pending; picking is not
            // restarted.
            case 101: {
                showPermissionTip(permissions, grantResults);

                cancelFileCallback();
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 请求权限
     */
    private void requestFilePermissions() {
        // Runtime permissions exist only from Android 6.0, so older devices skip the request
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);

            PermissionUtil.requestPermissions(MongoWebActivity.this, 101, permissions);
        }
    }

    /**
     * 权限提示
     */
    public void showPermissionTip(String[] permissions, int[] grantResults) {
        ArrayList<String> permissionList = new ArrayList<>();
        // Collects the denied permissions in the order they were requested, through the index they
        // share with grantResults.
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtil.isOverMarshmallow()) {
                    permissionList.add(permissions[i]);
                }
            }
        }

        if (permissionList.size() > 0) {
            StringBuilder permissionBuilder = new StringBuilder();
            for (int i = 0; i < permissionList.size(); ++i) {
                String permission = permissionList.get(i);

                // Each label is prefixed with a comma, and substring(1) below removes the first
                // one. For example, denied WRITE_EXTERNAL_STORAGE and CAMERA build
                // ",storage,camera" and show "storage,camera", using the two resource labels.
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))
                    permissionBuilder.append("," + getString(R.string.permission_storage));
                else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission))
                    permissionBuilder.append("," + getString(R.string.permission_storage));
                else if (Manifest.permission.CAMERA.equals(permission))
                    permissionBuilder.append("," + getString(R.string.permission_camera));
            }
            Toast.makeText(this, "请允许使用\"" + permissionBuilder.substring(1).toString() + "\"权限, 以正常使用APP的所有功能.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy() so the WebView is released when the activity
        // ends.
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
    }
}
