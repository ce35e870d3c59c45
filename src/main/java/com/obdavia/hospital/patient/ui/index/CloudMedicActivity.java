/*
 * Hosts a web page inside an AgentWeb view placed in the layout's container, driven by a
 * WebParamBean passed in the launching intent under "bean". onCreate checks that bean, sets up the
 * title bar from its is_share flag and loads its url, while the two client fields feed page titles
 * back into the title bar. The title bar option either closes the screen (is_share "3") or opens a
 * share dialog that sends the page to WeChat as a webpage message, with a thumbnail from the
 * bundled logo or downloaded from the bean's image. Key events and pause, resume and destroy are
 * forwarded to AgentWeb, and leaving can post a CircleBackBean on EventBus.
 */
package com.obdavia.hospital.patient.ui.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ConsultBaseBinding;
import com.obdavia.hospital.patient.bean.CircleBackBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.doctor.DoctorOnLineActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melvarex.base.utils.BitmapCompressUtils;
import com.melvarex.base.utils.WechatShareUtils;
import com.melvarex.base.widget.dialog.ShareDialog;

import org.greenrobot.eventbus.EventBus;

public class CloudMedicActivity extends BaseActivity<ConsultBaseBinding> {
    /**
     * Built in onCreate only after webParam passes its check, so the early-return path leaves it
     * null; the lifecycle methods below null-check it for that case.
     */
    protected AgentWeb agentWeb;
    /**
     * WeChat SDK handle registered in onCreate, used both for the supported-version check in
     * onOption and for sending share requests.
     */
    private IWXAPI wxApi;
    //attr
    private WebParamBean webParam;
    /**
     * Rebuilt on every share action; its listener passes the chosen type to shareToWeChat and then
     * dismisses it.
     */
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id is used to create the handle and to register it, and registration
        // happens before any sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            // Missing extras or a missing "bean" leave webParam null, which the next check treats
            // like an empty url.
            webParam = (WebParamBean) arguments.getSerializable("bean");
        }

        // The screen is closed with an error toast before AgentWeb is built, because the rest of
        // the class dereferences webParam and its url.
        if (webParam == null || TextUtils.isEmpty(webParam.url)) {
            toast("地址错误！");
            finishLayout();
            return;
        }
        // "0" clears the option text so no share entry shows; "3" swaps it for a close icon,
        // matching onOption, onBackPressed and onBack, which treat "3" as close-on-option and
        // history-first back; empty or any other value keeps the layout's default option.
        String is_share = webParam.is_share;
        if (!TextUtils.isEmpty(is_share)) {
            if (is_share.equals("0")) {
                mBinding.titleBar.setOptionInfo("");
            } else if (is_share.equals("3")) {
                mBinding.titleBar.setOptionInfo("");
                mBinding.titleBar.setOptionIcon(R.mipmap.close_33);
            }
        }
        // Registers this activity for title bar callbacks so that onOption and onBack below are
        // called.
        mBinding.titleBar.setOnTitleBarListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // STRICT_CHECK with the ASK way means the user is asked before a link is handed to another
        // app, unknown urls are intercepted, and the error layout replaces the page when the main
        // frame fails to load.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mBinding.container, layoutParams)
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(getShareUrl());

        // The consult button opens DoctorOnLineActivity with its title in the bundle, through the
        // base class's goNeedLogin.
        mBinding.consultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "咨询医生");
                goNeedLogin(DoctorOnLineActivity.class, bundle);
            }
        });
    }

    /**
     * Returns the bean url, or an empty string when it is empty; onCreate only gets here after
     * confirming the url is non-empty.
     */
    public String getShareUrl() {
        return TextUtils.isEmpty(webParam.url) ? "" : webParam.url;
    }

    /**
     * Only logs page starts; url overriding keeps the default WebViewClient behaviour.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // Prefers the title the page reports; when that is empty the bean's title is shown
        // instead, so the bar never keeps an empty heading from the page.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            } else {
                mBinding.titleBar.setTitle(webParam.title);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb reports the key handled, the activity stops there; otherwise default
        // activity handling applies.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity; the null check covers the early finish in
        // onCreate where AgentWeb was never built.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Web view teardown runs after the base onDestroy, again guarded for the early-finish
        // case.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_medic;
    }

    @Override
    public void onOption() {
        super.onOption();

        // With "3" the option is the close icon, so it finishes the screen; any other value,
        // including empty, goes to sharing.
        String is_share = webParam.is_share;
        if (!TextUtils.isEmpty(is_share) && is_share.equals("3")) {
            finishLayout();
        } else {
            // The supported API level the SDK reports must reach this fixed minimum; below it a
            // toast asks for a newer WeChat client and no dialog is shown.
            boolean isShareSupported = wxApi.getWXAppSupportAPI() >= 570425345;
            if (!isShareSupported) {
                toast("您的微信版本不支持分享，请下载最新的微信客户端");
                return;
            }
            shareDialog = new ShareDialog(this);
            shareDialog.show();
            shareDialog.setOnShareDialogListener(new ShareDialog.OnShareDialogListener() {
                @Override
                public void shareTo(int type) {
                    shareToWeChat(type, webParam);
                    shareDialog.dismiss();
                }
            });
        }
    }

    /**
     * Appends the current time in milliseconds to the type, e.g. "webpage" at 1500 ms gives
     * "webpage1500"; a null type yields just the digits.
     */
    private String buildMessageTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享操作
     *
     * @param isTimeline 是否分享至朋友圈
     * @param webParamBean     分享内容对象
     */
    private void shareToWeChat(final int isTimeline, final WebParamBean webParamBean) {
        // Without an image url the thumbnail is the bundled logo scaled to 100x100 and passed
        // through changeColor, and the request is sent at once; with one, the image is fetched off
        // the main thread first and the message is sent from onPostExecute.
        if (TextUtils.isEmpty(webParam.image)) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = webParamBean.url;

            WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
            mediaMessage.title = webParamBean.title;
            // An empty summary falls back to the title as the description.
            mediaMessage.description = TextUtils.isEmpty(webParamBean.summary) ? webParamBean.title : webParamBean.summary;

            Bitmap defaultThumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            Bitmap thumb = Bitmap.createScaledBitmap(defaultThumb, 100, 100, true);
            Bitmap grey = WechatShareUtils.changeColor(thumb);

            mediaMessage.thumbData = WechatShareUtils.bmpToByteArray(grey, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildMessageTransaction("webpage");
            req.message = mediaMessage;
            // A type of 0 sends to a chat session; any other value posts to the timeline.
            req.scene = (isTimeline == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        } else {
            // A toast announces the background share, the image bytes are fetched in
            // doInBackground, and the message is built and sent back on the main thread.
            new AsyncTask<String, Void, byte[]>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    toast("分享操作正在后台进行");
                }

                @Override
                protected byte[] doInBackground(String... params) {
                    try {
                        // Any failure while fetching is printed and turned into a null result.
                        return WechatShareUtils.getHtmlByteArray(params[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(byte[] result) {
                    super.onPostExecute(result);
                    // A failed download ends the share silently: no request is sent and no further
                    // message appears.
                    if (result == null) {
                        return;
                    }

                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = webParamBean.url;

                    WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
                    mediaMessage.title = webParamBean.title;
                    mediaMessage.description = TextUtils.isEmpty(webParamBean.summary) ? webParamBean.title : webParamBean.summary;

                    // The downloaded bytes are decoded through BitmapCompressUtils and re-encoded
                    // as thumbData, mirroring the logo path above.
                    Bitmap bitmap = BitmapCompressUtils.compress(result, 100);
                    mediaMessage.thumbData = WechatShareUtils.bmpToByteArray(bitmap, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildMessageTransaction("webpage");
                    req.message = mediaMessage;
                    req.scene = (isTimeline == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(req);
                }
            }.execute(webParamBean.image);
        }
    }

    @Override
    public void onBackPressed() {
        // In close mode ("3") the event is posted first, then the web view steps back through its
        // history and the activity is left only when there is none; in every other mode the
        // activity is left directly and the event follows. isIndexTabTo decides whether
        // CircleBackBean is posted at all.
        if (!TextUtils.isEmpty(webParam.is_share) && webParam.is_share.equals("3")) {
            if (webParam.isIndexTabTo) {
                EventBus.getDefault().post(new CircleBackBean());
            }
            if (!agentWeb.back()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
            if (webParam.isIndexTabTo) {
                EventBus.getDefault().post(new CircleBackBean());
            }
        }
    }

    @Override
    public void onBack() {
        // Same branching as onBackPressed for the title bar back button, calling the base onBack
        // instead of onBackPressed.
        if (!TextUtils.isEmpty(webParam.is_share) && webParam.is_share.equals("3")) {
            if (webParam.isIndexTabTo) {
                EventBus.getDefault().post(new CircleBackBean());
            }
            if (!agentWeb.back()) {
                super.onBack();
            }
        } else {
            super.onBack();
            if (webParam.isIndexTabTo) {
                EventBus.getDefault().post(new CircleBackBean());
            }
        }
    }
}
