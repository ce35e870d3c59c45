/*
 * Shows a card image that, when tapped, opens a WeChat mini program through the WeChat open SDK.
 * setDatas stores the card record whose redirectUrl becomes the page path; without a record the
 * tap only shows a toast. setSelfTitle replaces the shared module title with this card's own title
 * view.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.YdCardBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 小程序卡片
 */
public class Module4000040 extends ModuleView {

    private ImageView mImageView;
    private TextView mTextView;
    private YdCardBean mYdCardBean;

    public Module4000040(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = mInflater.inflate(R.layout.module_4000040, null);
        mImageView = (ImageView) view.findViewById(R.id.iv);
        mTextView = (TextView) view.findViewById(R.id.tv_title);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYdCardBean != null) {
                    // The SDK handle is created on each tap, and the installed WeChat's supported
                    // API level is checked before any request is sent.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                    boolean isMiniProgramSupported = api.getWXAppSupportAPI() >= Build.MINIPROGRAM_SUPPORTED_SDK_INT;
                    if (!isMiniProgramSupported) {
                        toast("您的微信版本不支持微信小程序，请下载最新的微信客户端");
                        return;
                    }
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    String redirectUrl = mYdCardBean.redirectUrl;
                    // An empty redirectUrl leaves path unset, so no page within the mini program
                    // is requested.
                    if (!TextUtils.isEmpty(redirectUrl)) {
                        req.path = redirectUrl;
                    }
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    toast("获取数据失败，请刷新后再试");
                }
            }
        });
        return view;
    }

    /**
     * Ignores the height; the card keeps its layout size.
     */
    @Override
    public void setModuleHeight(int height) {

    }

    public void setDatas(YdCardBean bean) {
        this.mYdCardBean = bean;

    }

    @Override
    protected boolean isNeedMargin() {
        return true;
    }

    /**
     * Always hides the base title; tv_title gets the new text only when title is non-empty and
     * isShow is true, otherwise it keeps its layout text.
     */
    public void setSelfTitle(String title,boolean isShow) {
        setShowTitle(false);
        if (!TextUtils.isEmpty(title) && isShow) {
            mTextView.setText(title);
        }
    }
}
