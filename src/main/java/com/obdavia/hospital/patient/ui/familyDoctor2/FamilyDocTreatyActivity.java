/*
 * Shows the family-doctor contract terms by fetching a URL from the server for a hospital and
 * loading it in a web view, with a timed progress bar shown while it loads. In view-only mode
 * (justLook) the terms are fetched for the cached hospital and the confirm bar is hidden. During
 * signing the terms are fetched for the order's hospital, and confirming passes the order bean and
 * team on to TcActivity. The screen listens on EventBus for QyFmDocSuccussEvent and closes itself
 * when a contract is created.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.WebPageBindingBase;
import com.obdavia.hospital.patient.bean.ContentBean;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 契约条款
 */

public class FamilyDocTreatyActivity extends BaseActivity<WebPageBindingBase> implements View.OnClickListener {

    private FamilyDocOrderParamBean orderParam;
    private FamilyDoctorTeamBean team;
    /**
     * True for view-only access; false when shown as a step in signing, where orderParam is
     * required.
     */
    private boolean justLook = false;//是否直接查看，区别家庭医生服务维度的查看和签约一体的契约条款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any early return, so onDestroy always has a registration to check.
        EventBus.getDefault().register(this);

        mBinding.titleBar.setOnTitleBarListener(this);
        // Any missing extras are ignored; justLook then stays false, and a null orderParam closes
        // the screen below.
        try {
            justLook = getIntent().getExtras().getBoolean("justLook");
            orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("param");
            team = (FamilyDoctorTeamBean) getIntent().getExtras().getSerializable("bean");
        } catch (Exception e) {
        }

        if (justLook) {
            showProgress();
            Hospital hospital = mCacheUtils.getModel(Hospital.class);
            loadTreaty(hospital.hospitalId);
            mBinding.sureLayout.setVisibility(View.GONE);
        } else {
            // Only the signing path needs the order bean, both for its hospitalId and to pass it
            // on to TcActivity.
            if (orderParam == null) {
                finishLayout();
                return;
            }
            mBinding.sureText.setOnClickListener(this);
            showProgress();
            loadTreaty(orderParam.hospitalId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_doc_treaty;
    }

    /**
     * Posted by FamilyDocServiceActivity after an order is created, so this step in the signing
     * flow closes itself.
     */
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister is only called for a subscriber EventBus still
        // holds.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Forwards the same order bean and team it received to the next step.
            case R.id.tv_sure:
                Bundle bundle = new Bundle();
                bundle.putSerializable("param", orderParam);
                bundle.putSerializable("bean", team);
                go(TcActivity.class, bundle);
                break;
        }
    }

    /**
     * Drives the bar with a 2.5 s eased animation that stops at 95, so it waits there until
     * showContent hides it.
     */
    private void showProgress() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(95);
        valueAnimator.setDuration(2500);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                LogUtils.logInfo("progress: " + value);
                mBinding.progressBar.setProgress(value);
            }
        });
        valueAnimator.start();
    }

    /**
     * On success, a non-empty content string is loaded as a URL; the progress bar is hidden either
     * way. On failure only the message is shown.
     */
    private void loadTreaty(String hospitalId) {
        mApi.getFamilyDoctorProtocolV1(hospitalId)
                .compose(mRxHelper.<ContentBean>apply())
                .subscribe(new RxObserver<ContentBean>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(ContentBean bean) {
                        showContent(bean);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    public void showContent(ContentBean bean) {
                        if (!TextUtils.isEmpty(bean.content)) {
                            mBinding.webView.loadUrl(bean.content);
                        }
                        mBinding.progressBar.setVisibility(View.GONE);
                    }
                });
    }
}
