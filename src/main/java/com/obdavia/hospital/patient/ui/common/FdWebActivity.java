/*
 * Shows the page named by the WebParamBean extra "bean" in an X5 WebView under a title bar, and
 * connects the page to the phone. Links to app schemes and phone links are handed to other apps;
 * most other links are reloaded inside the view with a Referer header. When the page asks for a
 * file, the matching callback is stored in filePathCallback or filePathsCallback and a two-item
 * chooser opens. The gallery or camera result comes back through onActivityResult under request
 * code 257, and the picked path is handed to the stored callback; a cancel or an unusable pick
 * answers null. Back steps through page history before closing.
 */
package com.obdavia.hospital.patient.ui.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.WebViewBinding2;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.melvarex.base.utils.ImageUtil;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公用的内嵌页面
 * 参数：bean {@link WebParamBean}
 */
public class FdWebActivity extends BaseActivity<WebViewBinding2>{
    /**
     * Sent as the Referer header on each link this view reloads itself in
     * shouldOverrideUrlLoading.
     */
    private String refererUrl = "http://web.clinic.example";
    private WebParamBean webParam;
    //微信支付用到的变量
    private IWXAPI wxApi;//微信支付用到的 app 注册到微信

    //两个frameWork不同的回调对象
    private ValueCallback<Uri> filePathCallback;
    /**
     * The WebView uses only one of these two callbacks, depending on which hook it calls.
     * openFileChooser fills the single-Uri callback, and onShowFileChooser fills the array
     * callback.
     */
    private ValueCallback<Uri[]> filePathsCallback;
    /**
     * The intent last started from the chooser. onActivityResult passes it to
     * ImageUtil.retrievePath along with the returned data to work out where the picked image is.
     */
    private Intent photoIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        //微信 支付用的 ，注册微信
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        webParam = (WebParamBean) getIntent().getExtras().getSerializable("bean");
        // A missing bean or an empty url shows a toast and closes the screen before the title bar
        // or the WebView are touched.
        if (webParam == null || TextUtils.isEmpty(webParam.url)) {
            toast("地址错误！");
            finishLayout();
            return;
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(webParam.title);

        //预先创建图片保存的文件夹
        createImageDir();

        initWebView();

    }

    private void createImageDir() {
        String dirPath = ImageUtil.getDirPath();
        File file = new File(dirPath);
        // The image folder is created only if it does not already exist.
        if (!file.exists()) file.mkdirs();
    }

    @Override
    public void onOption() {
        super.onOption();
        // The title bar option closes the whole screen, whatever the page history holds.
        finishLayout();
    }

    private void initWebView() {
        mBinding.webView.loadUrl(webParam.url);
        mBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    try {
                        if (url.startsWith("weixin://") || url.startsWith("alipays://") ||
                                url.startsWith("mailto://") || url.startsWith("tel://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("baidumap:")) {
                            return false;
                        } else if(url.startsWith("https://map.baidu.com")) {
                            return false;
                        }
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", refererUrl);

                        webView.loadUrl(url, extraHeaders);
                    } catch (Exception e) {
                        return false;
                    }
                } else {
                    String url = request.getUrl().toString();
                    try {
                        if (url.startsWith("weixin://") || url.startsWith("alipays://") ||
                                url.startsWith("mailto://") || url.startsWith("tel://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("baidumap:")) {
                            return false;
                        } else if(url.startsWith("https://map.baidu.com")) {
                            return false;
                        }
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", refererUrl);

                        webView.loadUrl(url, extraHeaders);
                    } catch (Exception e) {
                        return false;
                    }
                }

                // Returning true means the WebView does not load the URL itself. This is reached
                // after an explicit loadUrl, so the page is not loaded twice.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                filePathCallback = uploadMsg;
                showImageChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                filePathsCallback = uploadMsg;
                showImageChooser();
                // Returning true tells the WebView that the callback will be answered later,
                // either in onActivityResult or when the chooser dialog is dismissed.
                return true;
            }

        };
        mBinding.webView.setWebChromeClient(webChromeClient);
        WebSettings webSettings = mBinding.webView.getSettings();
        // Turns on JavaScript, plugins, DOM storage and database storage for the page, and puts
        // the database under the app's cache directory.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getApplicationContext().getCacheDir().getAbsolutePath());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, whatever the request code, answers null to each callback that
        // is set, so the page's file input is not left waiting.
        if (resultCode != RESULT_OK){
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
            }
            return;
        }
        switch (requestCode) {
            // 257 is the request code used for both the gallery and the camera in
            // showImageChooser.
            case 257:
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        if (null == filePathCallback) {
                            return;
                        }

                        // The path is accepted only if it is non-empty and names an existing file.
                        // It is then passed on as a file Uri; otherwise the callback receives
                        // null.
                        String sourcePath = ImageUtil.retrievePath(this, photoIntent, data);

                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri result = Uri.fromFile(new File(sourcePath));
                            filePathCallback.onReceiveValue(result);
                        } else {
                            LogUtils.logInfo("sourcePath empty or not exists.");
                            filePathCallback.onReceiveValue(null);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (null == filePathsCallback) {
                            return;
                        }

                        String sourcePath = ImageUtil.retrievePath(this, photoIntent, data);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri result = Uri.fromFile(new File(sourcePath));
                            // The newer callback takes an array, so the single picked image is
                            // wrapped in a one-element array.
                            filePathsCallback.onReceiveValue(new Uri[]{result});
                        } else {
                            LogUtils.logInfo("sourcePath empty or not exists.");
                            filePathsCallback.onReceiveValue(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // For request code 0, the callback that matches the SDK level receives null and its
            // field is cleared.
            case 0:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathsCallback != null) {
                        filePathsCallback.onReceiveValue(null);
                        filePathsCallback = null;
                    }
                }
        }
    }

    /**
     * Offers the gallery or the camera. Either choice stores the started intent in photoIntent and
     * uses request code 257, which onActivityResult relies on. If an intent cannot be started, a
     * toast asks the user to grant the matching permissions.
     */
    public void showImageChooser() {
        final String[] items = {"相册", "拍照"};
        SimpleListDialog dialog = new SimpleListDialog(this) {
            @Override
            public List<String> getContents() {
                return Arrays.asList(items);
            }
        };
        dialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
            @Override
            public void onItemClick(String content, int position) {
                // Position 0 is the first item, the gallery; any other position opens the camera.
                if (position == 0) {
                    //相册
                    try {
                        photoIntent = ImageUtil.choosePicture();
                        startActivityForResult(photoIntent, 257);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(FdWebActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //照相
                    try {
                        photoIntent = ImageUtil.takeBigPicture();
                        startActivityForResult(photoIntent, 257);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(FdWebActivity.this, "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //dialog取消后状态
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the dialog is dismissed, the callback that matches the SDK level receives
                // null and is cleared.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathsCallback != null) {
                        filePathsCallback.onReceiveValue(null);
                        filePathsCallback = null;
                    }
                }
            }
        });
    }

    @Override
    public void onBack() {
        // The title bar back button steps back through the page history first and closes the
        // screen only when there is nothing to go back to.
        if (mBinding.webView.canGoBack())//是webview中的返回键 返回的是h5页面
            mBinding.webView.goBack();
        else
            super.onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule: it goes back in the page while history
        // remains, otherwise the default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (mBinding.webView.canGoBack())) {
            mBinding.webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fd_web;
    }
}
