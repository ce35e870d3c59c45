/*
 * A share screen for the cached hospital. It shows the hospital's name on both options and takes
 * an optional title from the intent extras. One click opens the SMS invitation screen through
 * goNeedLogin. The other requests the hospital's share page URL, showing a wait dialog during the
 * request, and opens it in WebActivity with the hospital name as the page title, or shows a toast
 * when no URL comes back.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PanelBaseBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.UrlBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

/**
 * 应用分享页
 */
public class AppShareActivity extends BaseActivity<PanelBaseBinding> implements View.OnClickListener {

    /**
     * The hospital loaded from cache. It supplies the names shown here and the id used for the
     * share page request.
     */
    private Hospital hospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hospital = mCacheUtils.getModel(Hospital.class);

        Bundle bundle = getIntent().getExtras();
        // The extras may be absent, and the default title is replaced only when a non-empty one is
        // passed.
        if (bundle != null) {
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.leftLayout.setOnClickListener(this);
        mBinding.rightLayout.setOnClickListener(this);

        mBinding.leftText.setText(hospital.hospitalName);
        mBinding.rightText.setText(hospital.hospitalName);

    }

    /**
     * Fetches the share page URL for the cached hospitalId and opens it, tying the wait dialog to
     * the request's lifetime.
     */
    private void loadShareUrl() {
        // A new dialog is created for each click. It is shown when the subscription starts and
        // dismissed on both success and error.
        HoldOnDialog dialog = new HoldOnDialog(this);

        mApi.getHospitalSharePage(hospital.hospitalId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<UrlBean>() {
                    @Override
                    public void next(UrlBean info) {
                        handleUrl(info);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    public void handleUrl(UrlBean info) {
                        dialog.dismiss();
                        // With an empty URL there is nothing to open, so a toast is shown instead
                        // and no page is launched.
                        if (TextUtils.isEmpty(info.url)) {
                            AppShareActivity.this.toast("该医院暂无简介");
                            return;
                        }
                        // The page address and title travel to WebActivity as a serializable
                        // WebParamBean under the "bean" key.
                        Bundle bundle = new Bundle();
                        WebParamBean webParamBean = new WebParamBean();
                        webParamBean.title = "" + hospital.hospitalName;
                        webParamBean.url = info.url;
                        bundle.putSerializable("bean", webParamBean);
                        AppShareActivity.this.go(WebActivity.class, bundle);
                    }

                    @Override
                    public void error(String msg) {
                        AppShareActivity.this.toast(msg);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_share;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id chooses between the SMS invitation screen and the share page
        // request.
        switch (v.getId()) {
            case R.id.share_sms:
                goNeedLogin(AppSmsShareActivity.class);
                break;
            case R.id.share_wechat:
                loadShareUrl();
                break;
        }
    }
}
