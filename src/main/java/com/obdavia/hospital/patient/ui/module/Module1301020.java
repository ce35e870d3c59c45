/*
 * Shows an image that opens FdWebActivity on a URL built by setUrl, under a fixed Chinese title;
 * until a non-empty URL is set, a tap only shows a toast. setUrl appends fixed app parameters and,
 * when present in the cache, the user and hospital ids. The ids are read at the moment setUrl
 * runs, so later cache changes are not reflected until it is called again.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.FdWebActivity;

public class Module1301020 extends ModuleView {
    private ImageView mImageView;
    private String mUrl;

    public Module1301020(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View mView = mInflater.inflate(R.layout.module_1301020, null);
        mImageView = ((ImageView) mView.findViewById(R.id.iv));


        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mUrl stays null until setUrl receives a non-empty base, so earlier taps reach
                // the toast.
                if (!TextUtils.isEmpty(mUrl)) {
                    //跳转到web界面
                    WebParamBean webParamBean = new WebParamBean();
                    webParamBean.url = mUrl;
                    webParamBean.title = "家庭医生";
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", webParamBean);
                    go(FdWebActivity.class, bundle);
                } else {
                    toast("地址错误，请重新加载后再试");
                }

            }
        });

        return mView;
    }

    @Override
    public void setModuleHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.height = height;
        mImageView.setLayoutParams(layoutParams);
    }

    public void setUrl(String url) {
        // An empty base is ignored and the previous URL, if any, is kept.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        User mUser = mCacheUtils.getModel(User.class);
        Hospital mHospital = mCacheUtils.getModel(Hospital.class);

        // The '?' is added unconditionally. For base B with cached user 7 and hospital 3, this
        // yields B?app_type=1&app_version=1.0&platform_type=1&user_type=2&userId=7&hospitalId=3; a
        // missing cache entry just drops its pair.
        StringBuffer mStringBuffer = new StringBuffer(url);
        mStringBuffer.append("?app_type=1");
        mStringBuffer.append("&");
        mStringBuffer.append("app_version=1.0");
        mStringBuffer.append("&");
        mStringBuffer.append("platform_type=1");
        mStringBuffer.append("&");
        mStringBuffer.append("user_type=2");
        if (mUser != null) {
            mStringBuffer.append("&");
            mStringBuffer.append("userId=" + mUser.userId);
        }

        if (mHospital != null) {
            mStringBuffer.append("&");
            mStringBuffer.append("hospitalId=" + mHospital.hospitalId);
        }

        mUrl = mStringBuffer.toString();
    }
}
