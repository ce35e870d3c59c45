/*
 * Builds a home-page module with a title and two image buttons. The first opens a web page from a
 * credit-card bean pushed in through setDatas. The second opens CCBCMainActivity with a URL bean
 * that comes from setCcbUrlData or, failing that, from the cache. getContentView must run before
 * setSelfTitle, because it assigns the views that the title and both click handlers depend on.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.CcbUrlBean;
import com.obdavia.hospital.patient.bean.JhCreditCardBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.ccbc.CCBCMainActivity;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.utils.LogUtils;

public class Module1103070 extends ModuleView {
    private TextView mTextView;//标题

    private JhCreditCardBean mJhCreditCardBean;
    private CcbUrlBean mCcbUrlBean;
    private ImageView mIv1;
    private ImageView mIv2;

    /**
     * Always turns off the base title in favour of this module's own TextView. The text is
     * replaced only when title is non-empty and isShow is true; otherwise the previous text stays.
     */
    public void setSelfTitle(String title, boolean isShow) {
        setShowTitle(false);  //false 不用ui自带的标题，使用自己的标题

        if (!TextUtils.isEmpty(title) && isShow) {
            mTextView.setText(title);
        }

    }

    public Module1103070(Context context) {
        super(context);

    }

    /**
     * Left empty, so the module keeps whatever height its layout gives it.
     */
    @Override
    public void setModuleHeight(int height) {

    }

    @Override
    protected boolean isNeedMargin() {
        return true;
    }

    @Override
    public View getContentView() {
        View view = mInflater.inflate(R.layout.module_1103070, null);
        mTextView = ((TextView) view.findViewById(R.id.tv_title));
        mIv1 = ((ImageView) view.findViewById(R.id.iv1));
        mIv2 = ((ImageView) view.findViewById(R.id.iv2));
        mIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setDatas has delivered a bean does nothing.
                if (mJhCreditCardBean == null) {
                    return;
                }
                //跳转到web界面
                WebParamBean webParamBean = new WebParamBean();

                webParamBean.url = mJhCreditCardBean.linkUrl;
                webParamBean.title = mJhCreditCardBean.merchantName;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", webParamBean);
                go(BaseWebActivity.class, bundle);
            }
        });

        mIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no cached User, the user is told to log in and sent to LoginActivity, and
                // nothing else runs.
                User mUser = mCacheUtils.getModel(User.class);
                if (mUser == null) {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    go(LoginActivity.class);
                    return;
                }

                // A URL bean not yet pushed through setCcbUrlData is read from the cache and kept
                // in the field, so later taps skip the lookup.
                if (mCcbUrlBean == null) {

                    mCcbUrlBean = mCacheUtils.getModel(CcbUrlBean.class);
                }

                if (mCcbUrlBean == null) {
                    toast("请刷新该页面获取最新的建行直销银行地址");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mCcbUrlBean);
                // Starts the activity straight from mContext with an explicit Intent, rather than
                // through go.
                Intent mIntent = new Intent(mContext, CCBCMainActivity.class);
                mIntent.putExtras(bundle);
                mContext.startActivity(mIntent);
            }
        });


        return view;
    }

    /**
     * A null bean is ignored, so the last non-null bean stays in use for the first image's tap.
     */
    public void setDatas(JhCreditCardBean bean) {

        if (bean == null) {
            return;
        }
        mJhCreditCardBean = bean;

    }

    /**
     * Null is stored as given; the second image's tap then falls back to the cached bean.
     */
    public void setCcbUrlData(CcbUrlBean bean) {
        mCcbUrlBean = bean;

    }

    /**
     * Logs the message and marks the module empty; the stored beans are left as they were.
     */
    public void getDataError(String msg) {
        LogUtils.logInfo(msg);
        notifyIsEmptyModule();
    }

    //不需要点击进入功能，所以重写
    @Override
    protected boolean isCanGo() {
        return false;
    }
}
