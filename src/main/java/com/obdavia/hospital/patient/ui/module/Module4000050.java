/*
 * Shows a single banner image that opens a web page whose title and address come from the cached
 * H5UrlBean. getContentView sizes the image to a third of the screen width, setModuleHeight can
 * override that later, and a tap on the frame runs goMldjk.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.H5UrlBean;
import com.obdavia.hospital.patient.bean.WebParamBean;

public class Module4000050 extends ModuleView {

    private ImageView mImageView;
    private TextView mTextView;
    private FrameLayout mFrameLayout;

    public Module4000050(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = mInflater.inflate(R.layout.module_4000050, null);
        mImageView = (ImageView) view.findViewById(R.id.iv);
        //设置高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        // Height is the screen width divided by 3.0, truncated: a 1080 px wide screen gives 360
        // px. The cast needs the image's parent to be a RelativeLayout.
        layoutParams.height = (int) (mContext.getResources().getDisplayMetrics().widthPixels / 3.0);
        mImageView.setLayoutParams(layoutParams);

        mTextView = (TextView) view.findViewById(R.id.tv_title);
        mFrameLayout = (FrameLayout) view.findViewById(R.id.fl);
        mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMldjk();
            }
        });
        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        // Replaces the width-based height from getContentView, so it must run after
        // getContentView.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        layoutParams.height = height;
        mImageView.setLayoutParams(layoutParams);
    }

    private void goMldjk() {
        // The address is read from the cache at tap time, so a refreshed cache is picked up
        // without rebuilding the view.
        H5UrlBean h5UrlBean = mCacheUtils.getModel(H5UrlBean.class);
        // If either the cached bean or its mallMeiNianUrl entry is missing, the user is asked to
        // refresh instead.
        if (h5UrlBean != null && h5UrlBean.mallMeiNianUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = h5UrlBean.mallMeiNianUrl.service_remark;
            webParamBean.url = h5UrlBean.mallMeiNianUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            go(BaseWebActivity.class, bundle);
        } else {
            toast("获取数据失败，请刷新");
        }
    }

    @Override
    protected boolean isNeedMargin() {
        return true;
    }

    public void setSelfTitle(String title, boolean isShow) {
        setShowTitle(false);
        if (!TextUtils.isEmpty(title) && isShow) {
            mTextView.setText(title);
        }
    }
}
