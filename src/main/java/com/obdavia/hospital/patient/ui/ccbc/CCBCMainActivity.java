/*
 * Hosts a WebView page and gives it a JavaScript bridge object through which the page asks native
 * code to scan a face, ID card sides or a bank card, send an encrypted security request, and
 * upload cached ID card photos. Each native task answers by running a named global JavaScript
 * function through loadUrl("javascript:..."), with string payloads escaped by toJsString. Results
 * pass between steps through activity fields: scanned image bytes and base64 strings, the card
 * entities, the security request objects, and a cookie store refilled from the page's cookies
 * after each finished load. Later steps read what earlier ones stored, so a face info request uses
 * whatever face photo or card portrait was captured before it, and createPicture uploads only ID
 * card images already scanned, front side first and then back.
 */
package com.obdavia.hospital.patient.ui.ccbc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ccb.jsbridge.CcbJsInterfaceBase;
import com.ccb.crypto.tp.tool.UnitValueFormatter;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.CcbUrlBean;
import com.httpclient.core.exception.RequestError;
import com.httpclient.core.response.ResponseData;
import com.httpclient.core.response.callback.RequestCallback;
import com.intsig.idcardscan.sdk.ISCardScanActivity;
import com.brivono.facelib.scan.AppContextHolder;
import com.brivono.facelib.scan.FaceScanner;
import com.brivono.ocrlib.b.OcrService;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.image.advanceLuban.OnCompressListener;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.TitleBar;

import java.io.File;
import java.util.Calendar;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns the WebView and every native flow the page can trigger; it implements
 * View.OnClickListener only for the button wired up in onCreate.
 */
public class CCBCMainActivity extends Activity implements View.OnClickListener {

    /**
     * Set from the launching intent's "title" extra; when it is empty or null, the title bar keeps
     * its layout title.
     */
    private String mTitle = "";
    /**
     * Read from the "bean" extra; its ccbUrl is the one page loaded in initWebView, and when it is
     * null no page is loaded at all.
     */
    private CcbUrlBean mCcbUrlBean;
    private String TAG = "CCBCMainActivity";
    private WebView myWebView = null;
    Context mContext;
    /**
     * Face scanner and OCR service are both fetched in onCreate from getInstance calls given this
     * activity, before any bridge call can use them.
     */
    FaceScanner face;
    OcrService ocr;
    /**
     * Base64 of the first face scan image with line breaks stripped; it becomes the request
     * payload unless FaceType 1 selects the card portrait.
     */
    String photo = "";
    /**
     * Holds the raw response, then either the decrypted payload or the server's message; it is a
     * field so the UI-thread runnables can read it.
     */
    String result = "";
    /**
     * Base64 of the portrait image returned by the front ID card scan, used as the payload when
     * the page sends FaceType 1.
     */
    String cardFace = "";
    /**
     * Created by initESafe; sendSecurityReq uses it to decrypt the Ret_Enc_Inf field of a
     * successful response.
     */
    UnitValueFormatter safe;
    SecurityReq securityReq;
    SecurityReqBody securityReqBody;
    FileUploadEntity fileUploadEntity;
    CcbJsInterfaceBase ccbAndroidJsInterface;

    /**
     * Holds FrontPicPath and BackPicPath, written by saveIdCardPic2Cache and read by uploadFiles
     * and its callbacks to locate and delete the cached images.
     */
    JSONObject jsonPicPath = new JSONObject();

    /**
     * Base name from the page's File_Nm key; uploads append _ZM.jpg for the front image and
     * _FM.jpg for the back, so "A1" gives A1_ZM.jpg and A1_FM.jpg.
     */
    String fileNm = "";

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; permission requests
     * use their own codes, so code 3 here does not meet the 3 used in initPermissiont.
     */
    public static final int REQUEST_CODE_IDCARD_SIDE_FRONT = 1;
    public static final int REQUEST_CODE_IDCARD_SIDE_BACK = 2;
    public static final int REQUEST_CODE_BANK_CARD = 3;
    public static final int WEBVIEW_ACTIVITY_CODE = 4;

    private IDCardEntity idCardEntity;
    private BankEntity bankEntity;

    /**
     * Raw picture bytes from the front and back ID card scans, kept so saveIdCardPic2Cache can
     * write them to cache files later.
     */
    byte[] imageBytesFront;
    byte[] imageBytesBack;
    /**
     * Refilled in onPageFinished from the WebView's cookies and handed to each upload call in
     * uploadFiles.
     */
    CookieStore cookieStore = new BasicCookieStore();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scanner and OCR objects must exist before the bridge is registered, since page calls use
        // them.
        face = AppContextHolder.getInstance(CCBCMainActivity.this);
        ocr = OcrlibInterfaceImpl.getInstance(CCBCMainActivity.this);

        ocr.ocrService("", "YOUR_OCR_APP_KEY");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_ccbc_main);

        // Extras may be absent when the activity is started without them; then mCcbUrlBean stays
        // null and the WebView stays blank.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mCcbUrlBean = (CcbUrlBean) bundle.getSerializable("bean");
            mTitle = bundle.getString("title");
        }

        mContext = this;
        myWebView = (WebView) findViewById(R.id.webView);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainActivity);

        // The bridge has to exist before initWebView, which registers it; it gets the application
        // context, not the activity.
        ccbAndroidJsInterface = new WebAppInterface(mContext.getApplicationContext(),mainLayout, myWebView);

        findViewById(R.id.button).setOnClickListener(this);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        if (!TextUtils.isEmpty(mTitle)) {
            titleBar.setTitle(mTitle);
        }
        titleBar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onOption() {
            }
        });
        // Settings, clients and the bridge are installed before the URL load at the end of
        // initWebView, so the first page already sees the bridge; the permission request follows.
        initWebView();
        initPermissiont(); // 初始化获取权限
    }

    @Override
    protected void onPause() {
        super.onPause();
        //保证同步cookies到本地，否则重新启动应用，会话cookies会丢失
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * Configures settings, installs the client callbacks, enables cookies, registers the bridge
     * and finally loads the page; it reads ccbAndroidJsInterface and mCcbUrlBean, so onCreate must
     * set both first.
     */
    public void initWebView() {
        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置字符编码
        settings.setDefaultTextEncodingName("UTF-8");
        // 设置可以自动打开windows 窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network, ignoring any cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启动内置中放控件 避免调用源生方法时出错
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 支持缩放，默认为true。
        settings.setSupportZoom(true);
        // 设置字体大小
        settings.setDefaultFontSize(18);
        // 支持内容重新布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // With a wide viewport the page's viewport meta tag decides layout width instead of the
        // screen width.
        settings.setUseWideViewPort(true);

        /*-禁止WebView使用File协议*/
        settings.setAllowFileAccess(false);
        /*-关闭在 file:// URL 运行 JavaScript 的能力*/
        settings.setAllowFileAccessFromFileURLs(false);
        /*-关闭跨源使用的能力(从file scheme url中去请求javascri和其他scheme的内容)*/
        settings.setAllowUniversalAccessFromFileURLs(false);
        /*-设置WebView水平方向的滚动指示器是否可见（默认可见）*/
        myWebView.setHorizontalScrollBarEnabled(false);
        /*-设置WebView垂直方向的滚动指示器是否可见（默认可见）*/
        myWebView.setVerticalScrollBarEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only logs; returning the default result lets the WebView fetch the resource
                // itself, and this runs off the UI thread.
                Log.i(TAG, "polling:shouldInterceptRequest request url:" + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "polling:onPageFinished request url:" + url);
                super.onPageFinished(view, url);
                //网页加载完成后取出cookie
                CookieManager cookieManager = CookieManager.getInstance();
                // Copies each name=value pair into cookieStore; for "a=1; b=x=y" the split gives
                // "a=1" and "b=x=y", and the limit of 2 keeps b's value as "x=y". Pairs without
                // '=' are skipped, and BasicCookieStore replaces an equivalent cookie of the same
                // name, so repeat loads refresh values instead of adding copies.
                String CookieStr = cookieManager.getCookie(url);
                if (CookieStr != null){
                    String[] cookies = CookieStr.split(";\\s*");
                    for(String cookie : cookies) {
                        String[] cookieParts = cookie.split("=", 2);
                        if (cookieParts != null && cookieParts.length > 1) {
                            BasicClientCookie basicClientCookie = new BasicClientCookie(cookieParts[0],cookieParts[1]);
                            cookieStore.addCookie(basicClientCookie);
                        }
                    }
                }
            }

            // The String overload serves devices before API 24 and the request overload serves
            // later ones; both only log and keep default navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "polling:shouldOverrideUrlLoading request url:" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i(TAG, "polling:shouldOverrideUrlLoading request url:" + request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.i(TAG, "polling:onReceivedSslError");
                // Any certificate error cancels the load instead of proceeding, so the page simply
                // fails to show.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Logs the failure and keeps default handling; the page gets no bridge callback
                // for it.
                Log.i(TAG, "polling:onReceivedError");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // 设置setWebChromeClient对象
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Delegates to the default alert handling.
                return super.onJsAlert(view, url, message, result);
            }
        });

        myWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves key events unconsumed, so the back key still reaches
                // onKeyDown.
                return false;
            }
        });

        //给WebView设置CookieManager
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 third-party cookies are off by default, so they are enabled here for
            // this WebView.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(myWebView, true);
        }

        // Remote debugging of page content is enabled only on API 19+ and only when the app is
        // built debuggable.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The page reaches the bridge as window.ccb_android_js_object; on API 17+ only methods
        // marked @JavascriptInterface are callable from script.
        myWebView.addJavascriptInterface(ccbAndroidJsInterface, "ccb_android_js_object");
        if (mCcbUrlBean != null) {
            myWebView.loadUrl(mCcbUrlBean.ccbUrl);
        }
    }

    /**
     * Asks for READ_PHONE_STATE with request code 3; onRequestPermissionsResult acts only on code
     * 2, so nothing follows this answer.
     */
    public void initPermissiont() {
        if (ContextCompat.checkSelfPermission(CCBCMainActivity.this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 3);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only when there is no page to return to does the
        // default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The switch has only a default branch, so clicks on the button are ignored.
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Builds a new formatter and request header each call, replacing any BRANCHID or TXCODE set
     * earlier, then hands the header JSON to the page's createESafeResult. WebView calls must run
     * on the UI thread, which is why loadUrl is posted with runOnUiThread.
     */
    public void initESafe() {
        safe = new UnitValueFormatter(mContext);
        securityReq = new SecurityReq();
        securityReq.SYS_CODE = safe.getSysCode();
        securityReq.APP_NAME = safe.getAppName();
        securityReq.APP_NAME = safe.getAppName();
        securityReq.MP_CODE = safe.getMpCode();
        securityReq.SEC_VERSION = safe.getSecVersion();
        String json = JsonUtils.toJson(securityReq);
        runOnUiThread(new Runnable() {
            public void run() {
                myWebView.loadUrl("javascript:createESafeResult(" + toJsString(json) + ")");
            }
        });

    }

    private static String toJsString(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 is the camera request from scanFace; a grant starts the scan, while a denial
        // leaves the page without any callback.
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startfaceScan();
                }
                break;
            default:
                break;
        }
    }


    public void startfaceScan() {
        try {
            // Starts the scanner in "BLINK" mode; the callback routes every outcome to
            // handleFaceResult.
            face.startScan(mContext, "BLINK", new FaceScanner.FaceCallback<FaceScanner.FaceResult[]>() {
                @Override
                public void onResult(int code, FaceScanner.FaceResult[] results) {
                    handleFaceResult(code, results);
                }
            });
        } catch (Exception e) {
            ///异常处理，可按自己的需要进行处理，如弹窗提示
            Log.i("MainActivity", "Exception:" + e.toString());
        }
    }

    /**
     * Code 0 means success: only results[0] is used, and its image is kept in photo for a later
     * face info request. The page is told through scanFaceResult with a JSON whose picture field
     * is empty, so the image itself stays native. Any nonzero code reaches errorHandle with that
     * code and a fixed cancel message.
     */
    private void handleFaceResult(int code, FaceScanner.FaceResult[] results) {
        Log.i("MainActivity", "handleFaceResult success");
        if (code == 0) {
            final FaceScanner.FaceResult result = results[0];
            photo = Base64.encodeToString(result.imageBytes, Base64.DEFAULT);
            // Base64.DEFAULT wraps output every 76 characters; removing CR and LF keeps the string
            // on one line for JSON and script use.
            photo = photo.replaceAll("\r|\n", "");
            runOnUiThread(new Runnable() {
                public void run() {
                    myWebView.loadUrl("javascript:scanFaceResult('{\"picture\":\"\"}')");
                }
            });
        } else {

            final int errCode = code;

            (new Runnable() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            myWebView.loadUrl("javascript:errorHandle(" + errCode + ",'用户取消操作。')");
                        }
                    });
                }
            }).run();
        }
    }

    /**
     * Face info request without a transaction code variant, so TXCODE becomes HostAddress.TXCODE.
     */
    private void initSecurityReq(String json) {
        initSecurityReq(json, null);
    }

    /**
     * Order matters: the body is rebuilt from the page JSON first, then the header is created if
     * needed and filled in. Any non-null txCode selects TXCODE_ZX02, whatever its value. FaceType
     * defaults to 2; for {"BRANCHID":"B1","FaceType":1} after a front card scan the payload is
     * cardFace, and with FaceType absent or 2 it is photo.
     */
    private void initSecurityReq(String json, String txCode) {
        initSecurityReqBody(json);
        if (securityReq == null) {
            initESafe();
        }
        securityReq.BRANCHID = JsonUtils.getString(json, "BRANCHID", "");
        int faceTpye = JsonUtils.getInt(json, "FaceType", 2);
        if (txCode != null) {
            securityReq.TXCODE = HostAddress.TXCODE_ZX02;
        } else {
            securityReq.TXCODE = HostAddress.TXCODE;
        }

        //如果是身份证，根据身份证解析到的人像;否则，根据摄像传给页面的人像。
        if (faceTpye == 1 && idCardEntity != null) {
            securityReqBody.base64_Ecrp_Txn_Inf = cardFace;
        } else {
            securityReqBody.base64_Ecrp_Txn_Inf = photo;
        }
    }

    /**
     * Replaces the body on each request, mapping the page JSON onto SecurityReqBody and stamping
     * the current time and device id just before sending.
     */
    private void initSecurityReqBody(String json) {
        securityReqBody = JsonUtils.jsonToBean(json, SecurityReqBody.class);
        securityReqBody.SYSTEM_TIME = DateUtils.getCurrentDate(DateUtils.dateFormatTimeStamp);
        securityReqBody.HARDWARESN = DeviceUtils.getDeviceId(mContext);
    }

    /**
     * Posts the header and body prepared by initSecurityReq; callers must run that first so safe
     * exists for decryption. Every reply path dismisses the loading dialog and reports to the
     * page.
     */
    private void sendSecurityReq() {
        //上传人像到ESAFE
        MainController.getInstance().postSecurity(mContext, securityReq, securityReqBody, new RequestCallback<String>() {
            @Override
            public void onFailure(RequestError error, String responseString) {
                Log.i("Polling", "send security failure responString" + error.toString() + responseString);
                LoadingDialogUtils.getInstance().dismissLoading();
                (new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Concatenating null writes the script literal null as the error
                                // code.
                                myWebView.loadUrl("javascript:errorHandle(" + null + ",'网络异常，请稍后尝试。')");
                            }
                        });
                    }
                }).run();
            }

            @Override
            public void onSuccess(ResponseData<String> response) {
                Log.i("Polling", "xutils post security success." + response.toString());
                LoadingDialogUtils.getInstance().dismissLoading();
                if (response != null && !TextUtils.isEmpty(response.data)) {
                    //请求成功
                    result = response.data.toString();
                    Log.i("解密前Polling", "responString.result ：" + result);
                    JSONObject resultJson;
                    try {
                        resultJson = new JSONObject(response.data);
                        // "000000" in Res_Rtn_Code marks success: Ret_Enc_Inf is decrypted and
                        // passed to requestFaceInfoResult. Any other code sends that code and
                        // Res_Rtn_Msg to errorHandle.
                        if ("000000".equals(resultJson.getString("Res_Rtn_Code"))) {
                            result = safe.decrypt(resultJson.getString("Ret_Enc_Inf"));//对返回信息解密
                            Log.i("解密后Polling", "responString.result decrypted");
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    myWebView.loadUrl("javascript:requestFaceInfoResult(" + toJsString(result) + ")");
                                }
                            });
                        } else {
                            //请求失败
                            result = resultJson.getString("Res_Rtn_Msg");
                            final String code = resultJson.getString("Res_Rtn_Code");
                            (new Runnable() {
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            myWebView.loadUrl("javascript:errorHandle(" + toJsString(code) + "," + toJsString(result) + ")");
                                        }
                                    });
                                }
                            }).run();
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON or lacks these keys is only logged, and
                        // the page gets no callback.
                        e.printStackTrace();
                    }
                } else {
                    (new Runnable() {
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    myWebView.loadUrl("javascript:errorHandle(" + null + ",'网络异常，请稍后尝试。')");
                                }
                            });
                        }
                    }).run();
                }
            }
        });

    }

    /**
     * id 1 uploads the front image and id 2 the back; fileUploadEntity must already exist from
     * initFileUpload. A successful front upload starts the back one, so a single call from
     * saveIdCardPic2Cache drives the whole chain, ending in createPictureResult or errorHandle.
     */
    public void uploadFiles(final int id) {
        try {
            final String filePath;
            if (id == 1) {
                filePath = jsonPicPath.getString("FrontPicPath");
                fileUploadEntity.File_Nm = fileNm + "_ZM.jpg";
            } else if (id == 2) {
                filePath = jsonPicPath.getString("BackPicPath");
                fileUploadEntity.File_Nm = fileNm + "_FM.jpg";
            } else {
                // Any other id gets an empty path and leaves File_Nm unchanged.
                filePath = "";
            }

            String path = jsonPicPath.getString("FrontPicPath");
            // The check reads the front path for either side, so with no front image cached the
            // method returns before any upload or page callback.
            if (TextUtils.isEmpty(path)) return;
            //上传图片

            final File imageFile = new File(filePath);
            LogUtils.logInfo("=========" + imageFile.getAbsolutePath());
            LogUtils.logInfo("imageFile: " + imageFile.length());

            // Compresses at THIRD_GEAR first; onSuccess uploads the compressed file and onError
            // falls back to uploading the original image.
            Luban.compress(this, imageFile)
                    .putGear(Luban.THIRD_GEAR)
                    .launch(new OnCompressListener() {
                        @Override public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override public void onSuccess(File file) {
                            // 压缩成功后调用，上传压缩后的图片文件
                            LogUtils.logInfo("file: " + file.length());
                            MainController.getInstance().uploadFiles(cookieStore, file, fileUploadEntity, new RequestCallback<String>() {
                                @Override
                                public void onSuccess(ResponseData<String> response) {
                                    Log.i("Polling", "upload file success responString" + response.data);
                                    LoadingDialogUtils.getInstance().dismissLoading();
                                    Toast.makeText(mContext, "上传图片ok", Toast.LENGTH_SHORT).show();
                                    boolean status = false;
                                    if (response.data != null) {
                                        // SUCCESS defaults to false, so a missing key or null data
                                        // counts as a failed upload.
                                        status = JsonUtils.getBoolean(response.data.toString(), "SUCCESS", false);
                                    }


                                    // After the front upload the back upload starts before the
                                    // front cache file is deleted; the shared fileUploadEntity
                                    // then carries the _FM.jpg name.
                                    if (status && 1 == id) {
                                        //上传反面照片
                                        uploadFiles(2);
                                        try {
                                            FileUtils.deleteFile(jsonPicPath.getString("FrontPicPath"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (status && 2 == id) {
                                        //删除反面照片
                                        try {
                                            FileUtils.deleteFile(jsonPicPath.getString("BackPicPath"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        (new Runnable() {
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        myWebView.loadUrl("javascript:createPictureResult()");
                                                    }
                                                });
                                            }
                                        }).run();
                                    } else {
                                        // Failure here shows a size hint toast as well as
                                        // errorHandle; the uncompressed path below only calls
                                        // errorHandle.
                                        Toast.makeText(mContext, "上传图片失败，可能是身份证图片太大，可以返回重新拍摄然后再尝试。", Toast.LENGTH_SHORT).show();
                                        (new Runnable() {
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        myWebView.loadUrl("javascript:errorHandle(" + null + ",'上传图片失败，请稍后尝试。')");
                                                    }
                                                });
                                            }
                                        }).run();
                                    }
                                }

                                @Override
                                public void onFailure(RequestError error, String responseString) {
                                    Log.i("Polling", "upload file failure responString" + error.toString() + responseString);
                                    LoadingDialogUtils.getInstance().dismissLoading();
                                    (new Runnable() {
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    myWebView.loadUrl("javascript:errorHandle(" + null + ",'网络异常，请稍后尝试。')");
                                                }
                                            });
                                        }
                                    }).run();
                                }
                            });
                        }

                        // Same result handling as onSuccess, applied to the original uncompressed
                        // file.
                        @Override public void onError(Throwable e) {
                            // 压缩失败时上传原图
                            MainController.getInstance().uploadFiles(cookieStore, imageFile, fileUploadEntity, new RequestCallback<String>() {
                                @Override
                                public void onSuccess(ResponseData<String> response) {
                                    Log.i("Polling", "upload file success responString" + response.data);
                                    LoadingDialogUtils.getInstance().dismissLoading();
                                    boolean status = false;
                                    if (response.data != null) {
                                        status = JsonUtils.getBoolean(response.data.toString(), "SUCCESS", false);
                                    }


                                    if (status && 1 == id) {
                                        //上传反面照片
                                        uploadFiles(2);
                                        try {
                                            FileUtils.deleteFile(jsonPicPath.getString("FrontPicPath"));
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                    } else if (status && 2 == id) {
                                        //删除反面照片
                                        try {
                                            FileUtils.deleteFile(jsonPicPath.getString("BackPicPath"));
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }

                                        (new Runnable() {
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        myWebView.loadUrl("javascript:createPictureResult()");
                                                    }
                                                });
                                            }
                                        }).run();
                                    } else {
                                        (new Runnable() {
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        myWebView.loadUrl("javascript:errorHandle(" + null + ",'上传图片失败，请稍后尝试。')");
                                                    }
                                                });
                                            }
                                        }).run();
                                    }
                                }

                                @Override
                                public void onFailure(RequestError error, String responseString) {
                                    Log.i("Polling", "upload file failure responString" + error.toString() + responseString);
                                    LoadingDialogUtils.getInstance().dismissLoading();
                                    (new Runnable() {
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    myWebView.loadUrl("javascript:errorHandle(" + null + ",'网络异常，请稍后尝试。')");
                                                }
                                            });
                                        }
                                    }).run();
                                }
                            });
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Starts a fresh upload entity each time; keys missing from the page JSON become empty
     * strings, and File_Nm goes into fileNm rather than the entity.
     */
    private void initFileUpload(String json) {
        fileUploadEntity = new FileUploadEntity();
        fileUploadEntity.USERID = JsonUtils.getString(json, "USERID", "");
        fileUploadEntity.BRANCHID = JsonUtils.getString(json, "BRANCHID", "");
        fileUploadEntity.TXCODE = JsonUtils.getString(json, "TXCODE", "");
        fileUploadEntity.File_Date = JsonUtils.getString(json, "File_Date", "");
        fileUploadEntity.CCB_IBSVersion = JsonUtils.getString(json, "CCB_IBSVersion", "");
        fileUploadEntity.ACTION = JsonUtils.getString(json, "ACTION", "");
        fileNm = JsonUtils.getString(json, "File_Nm", "");
    }

    /**
     * Code 1 maps to side 1 with the front request code; any other code maps to side 2 with the
     * back request code.
     */
    private void scanIDCard(int code) {
        Intent intent = new Intent(CCBCMainActivity.this, ISCardScanActivity.class);
        int idCardSide = -1;
        int requestCode = -1;
        if (REQUEST_CODE_IDCARD_SIDE_FRONT == code) {
            idCardSide = 1;
            requestCode = REQUEST_CODE_IDCARD_SIDE_FRONT;
        } else {
            idCardSide = 2;
            requestCode = REQUEST_CODE_IDCARD_SIDE_BACK;
        }
        // 设置身份证正反面
        int croptype = 80;
        ocr.startScanIDCardActivity(intent, idCardSide, croptype);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Uses a different scan activity class than ID cards and returns under REQUEST_CODE_BANK_CARD.
     */
    private void scanBandCard() {
        Intent intent = new Intent(CCBCMainActivity.this, com.intsig.ccrengine.ISCardScanActivity.class);
        ocr.startScanBankCardActivity(intent);
        startActivityForResult(intent, REQUEST_CODE_BANK_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OCR result handler runs before the null check, so it also sees cancelled scans. The
        // entity is created once and reused, so back-side fields join the front-side ones; with no
        // data the method returns and the page gets no callback.
        if (REQUEST_CODE_IDCARD_SIDE_FRONT == requestCode) {
            ocr.ScanIDCardActivityResult(resultCode, data);
            if (null == idCardEntity) {
                idCardEntity = new IDCardEntity();
            }
            if (null == data)
                return;
            idCardEntity.cardName = data.getStringExtra("com.brivono.ocrlib.name");
            idCardEntity.cardDate = data.getStringExtra("com.brivono.ocrlib.date");
            if (null != idCardEntity.cardDate) {
                // Calendar months count from 0, so a parsed March gives 2, stored as 3 before
                // fillZero pads it.
                Calendar ca = DateUtils.strToCalendar(idCardEntity.cardDate, DateUtils.dateFormatYMD3);
                idCardEntity.cardYear = ca.get(Calendar.YEAR) + "";
                idCardEntity.cardMonth = DateUtils.fillZero(ca.get(Calendar.MONTH) + 1);
                idCardEntity.cardDay = DateUtils.fillZero(ca.get(Calendar.DATE));
            }

            idCardEntity.cardSex = data.getStringExtra("com.brivono.ocrlib.sex");
            idCardEntity.cardNation = data.getStringExtra("com.brivono.ocrlib.nation");

            idCardEntity.cardAddress = data.getStringExtra("com.brivono.ocrlib.address");

            idCardEntity.cardID = data.getStringExtra("com.brivono.ocrlib.id");
            imageBytesFront = data.getByteArrayExtra("com.brivono.ocrlib.picture");
            if (imageBytesFront != null) {
                BitmapFactory.decodeByteArray(imageBytesFront, 0, imageBytesFront.length);
                // cardImage holds the front picture here; a later back scan overwrites it with the
                // back picture, while imageBytesFront keeps the front bytes.
                idCardEntity.cardImage = Base64.encodeToString(imageBytesFront, Base64.DEFAULT);
                idCardEntity.cardImage = idCardEntity.cardImage.replaceAll("\r|\n", "");
            }

            // Shows the entity's text form as a short toast before it is sent to the page.
            Toast.makeText(CCBCMainActivity.this, idCardEntity.toString(), Toast.LENGTH_SHORT).show();

            // The portrait cut from the card becomes cardFace, used when the page later sends
            // FaceType 1.
            final byte[] avatar = data.getByteArrayExtra("com.brivono.ocrlib.avatar");
            if (avatar != null) {
                BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
                cardFace = Base64.encodeToString(avatar, Base64.DEFAULT);
                cardFace = cardFace.replaceAll("\r|\n", "");
            }

            (new Runnable() {
                public void run() {
                    String json = JsonUtils.toJson(idCardEntity);
                    Log.i(TAG, "idCard scanned");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            myWebView.loadUrl("javascript:scanIdCardFrontResult(" + toJsString(json) + ")");
                        }
                    });
                }
            }).run();
        } else if (REQUEST_CODE_IDCARD_SIDE_BACK == requestCode) {
            ocr.ScanIDCardActivityResult(resultCode, data);
            if (null == idCardEntity) {
                idCardEntity = new IDCardEntity();
            }
            if (data == null) return;
            idCardEntity.cardAuthority = data.getStringExtra("com.brivono.ocrlib.authority");
            idCardEntity.cardValidity = data.getStringExtra("com.brivono.ocrlib.validity");
            // Dots are removed from the validity text before it reaches the page.
            idCardEntity.cardValidity = idCardEntity.cardValidity.replace(".", "");

            imageBytesBack = data.getByteArrayExtra("com.brivono.ocrlib.picture");
            if (imageBytesBack != null) {
                BitmapFactory.decodeByteArray(imageBytesBack, 0, imageBytesBack.length);
                idCardEntity.cardImage = Base64.encodeToString(imageBytesBack, Base64.DEFAULT);
                idCardEntity.cardImage = idCardEntity.cardImage.replaceAll("\r|\n", "");
            }

            (new Runnable() {
                public void run() {
                    String json = JsonUtils.toJson(idCardEntity);
                    Log.i(TAG, "idCard scanned");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            myWebView.loadUrl("javascript:scanIdCardBackResult(" + toJsString(json) + ")");
                        }
                    });
                }
            }).run();

        } else if (REQUEST_CODE_BANK_CARD == requestCode) {
            if (null == bankEntity) {
                bankEntity = new BankEntity();
            }
            // Here the entity is created before the OCR result handler runs, the reverse of the ID
            // card branches.
            ocr.ScanBankCardActivityResult(resultCode, data);
            if (data == null) return;
            bankEntity.bankcardNumber = data.getStringExtra("com.brivono.ocrlib.number");
            // Spaces are stripped from the card number, so "1234 5678" becomes "12345678".
            bankEntity.bankcardNumber = bankEntity.bankcardNumber.replace(" ", "");
            bankEntity.bankcardBankName = data.getStringExtra("com.brivono.ocrlib.bankname");
            bankEntity.bankcardBandIdentificationNumber = data.getStringExtra("com.brivono.ocrlib.bankidentificationnumber");
            bankEntity.bankcardCardName = data.getStringExtra("com.brivono.ocrlib.cardname");
            bankEntity.bankcardCardType = data.getStringExtra("com.brivono.ocrlib.cardtype");

            byte[] imageData = data.getByteArrayExtra("com.brivono.ocrlib.bitmap");
            if (imageData != null) {
                BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            }

            Toast.makeText(CCBCMainActivity.this, bankEntity.toString(), Toast.LENGTH_SHORT).show();

            (new Runnable() {
                public void run() {
                    String json = JsonUtils.toJson(bankEntity);
                    Log.i(TAG, "bankCard scanned");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            myWebView.loadUrl("javascript:scanBankCardResult(" + toJsString(json) + ")");
                        }
                    });
                }
            }).run();
        } else if (WEBVIEW_ACTIVITY_CODE == requestCode) {
            // Passes the PARAMS extra returned by WebViewActivity to the page's
            // closeWebViewResult.
            final String params = data.getStringExtra("PARAMS");
            runOnUiThread(new Runnable() {
                public void run() {
                    myWebView.loadUrl("javascript:closeWebViewResult(" + toJsString(params) + ")");
                }
            });
        }
    }

    /**
     * Writes whichever ID card images were scanned to cache as File_Nm plus _ZM or _FM; a side
     * never scanned keeps an empty path. Paths go into jsonPicPath, then the upload entity is
     * built and the front upload starts, which chains to the back.
     */
    public void saveIdCardPic2Cache(String json) {
        String frontPicPath = "";
        String backPicPath = "";
        try {
            // This local shadows the field; initFileUpload later sets the field from the same key,
            // so both hold the same name.
            final String fileNm = JsonUtils.getString(json, "File_Nm", "");
            if (imageBytesFront != null) {
                frontPicPath = FileUtils.writeImage2Cache(mContext, imageBytesFront, fileNm + "_ZM");
            }
            if (imageBytesBack != null) {
                backPicPath = FileUtils.writeImage2Cache(mContext, imageBytesBack, fileNm + "_FM");
            }

            jsonPicPath.put("FrontPicPath", frontPicPath);
            jsonPicPath.put("BackPicPath", backPicPath);
            initFileUpload(json);
            uploadFiles(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridge methods exposed to the page; WebView runs them on a background thread, so every reply
     * to the page is posted with runOnUiThread.
     */
    public class WebAppInterface extends CcbJsInterfaceBase {
        /**
         * Holds the application context passed in by onCreate, shadowing the activity's own field.
         */
        Context mContext;

        WebAppInterface(Context c,LinearLayout mainLayout, WebView webView) {
            super(c,mainLayout,webView);
            mContext = c;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
        }

        /**
         * The json argument is ignored; the page gets its answer through createESafeResult.
         */
        @JavascriptInterface
        public void createESafe(String json) {
            initESafe();

        }

        @JavascriptInterface
        public void scanFace(String... params) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startfaceScan();
            } else {
                ActivityCompat.requestPermissions(CCBCMainActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
            }

        }

        @JavascriptInterface
        public void requestFaceInfo(String json) {
            // Sends with the default transaction code; the page receives requestFaceInfoResult or
            // errorHandle.
            initSecurityReq(json);
            sendSecurityReq();
        }

        @JavascriptInterface
        public void requestFaceInfoZX02(String json) {
            // The "02" argument only needs to be non-null to select TXCODE_ZX02.
            initSecurityReq(json, "02");
            sendSecurityReq();
        }

        @JavascriptInterface
        public void sendParams(final String params) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Echoes the input with " success" appended, so "abc" reaches scanFaceResult
                    // as "abc success".
                    myWebView.loadUrl("javascript:scanFaceResult(" + toJsString(params + " success") + ")");
                }
            });
        }

        @JavascriptInterface
        public void scanIdCardFront() {

            // Launches the front scan; the result comes back through onActivityResult as
            // scanIdCardFrontResult.
            scanIDCard(REQUEST_CODE_IDCARD_SIDE_FRONT);

        }

        @JavascriptInterface
        public void scanIdCardBack() {
            // Launches the back scan; the result comes back as scanIdCardBackResult.
            scanIDCard(REQUEST_CODE_IDCARD_SIDE_BACK);

        }

        @JavascriptInterface
        public void scanBankCard() {
            scanBandCard();
        }

        @JavascriptInterface
        public void createPicture(String json) {
            // Needs front and back scans done first, since only stored image bytes are cached and
            // uploaded.
            saveIdCardPic2Cache(json);
        }

        @JavascriptInterface
        public void openWebView(String url) {
            // The URL goes to WebViewActivity as the "url" extra; its result returns under
            // WEBVIEW_ACTIVITY_CODE and reaches closeWebViewResult.
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", url);
            startActivityForResult(intent, WEBVIEW_ACTIVITY_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and cleared before destroy, and all of this runs
        // before super.onDestroy.
        if (myWebView != null) {
            ViewGroup parent = (ViewGroup) myWebView.getParent();
            if (parent != null) {
                parent.removeView(myWebView);
            }
            myWebView.removeAllViews();
            myWebView.destroy();
        }
        super.onDestroy();
    }
}
