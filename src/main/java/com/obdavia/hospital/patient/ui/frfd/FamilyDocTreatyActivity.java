/*
 * Shows the family-doctor agreement in a web view, either read-only or as the step before choosing
 * service terms. In read-only mode ("justLook"), it fetches the agreement for the cached hospital
 * and hides the confirm bar. Otherwise it loads the URL carried by the order bean, and the confirm
 * button forwards the bean and the team to FamilyDocServiceActivity. It registers on the default
 * EventBus in onCreate and unregisters in onDestroy. It finishes itself when a signing-success
 * event is posted, so it leaves the back stack once an order is signed.
 */
package com.obdavia.hospital.patient.ui.frfd;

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

public class FamilyDocTreatyActivity extends BaseActivity<WebPageBindingBase> implements View.OnClickListener {

    private FamilyDocOrderParamBean orderParam;
    private FamilyDoctorTeamBean doctorTeam;
    /**
     * Stays false unless the extra is present and true; Bundle.getBoolean returns false for a
     * missing key.
     */
    private boolean justLook = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_doc_treaty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mBinding.titleBar.setOnTitleBarListener(this);
        // If the extras are missing, the exception is swallowed and the fields keep their
        // defaults, which means edit mode with a null bean.
        try {
            justLook = getIntent().getExtras().getBoolean("justLook");
            orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("param");
            doctorTeam = (FamilyDoctorTeamBean) getIntent().getExtras().getSerializable("bean");
        } catch (Exception ignored) {

        }
        // Read-only mode needs no bean; the agreement comes from the server for the cached
        // hospital.
        if (justLook) {
            startProgressAnimation();
            Hospital model = mCacheUtils.getModel(Hospital.class);
            loadAgreement(model.hospitalId);
            mBinding.sureLayout.setVisibility(View.GONE);
        } else {
            // Edit mode needs the bean for the agreement URL and to forward it, so the screen
            // closes without it.
            if (orderParam == null) {
                finishLayout();
                return;
            }
            mBinding.sureText.setOnClickListener(this);
            startProgressAnimation();

            // The progress bar is hidden right after the load starts, not when the page finishes
            // loading.
            mBinding.webView.loadUrl(orderParam.agreement);
            mBinding.progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Posted when signing succeeds or when an existing order is found; closing here keeps this
     * screen from lying under the signed list.
     */
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration before unregistering, so the call only happens when this instance is
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The progress is simulated and not tied to the page: the bar climbs from 0 toward 95 over 2.5
     * s, eased at both ends, so it never shows 100. Callers hide the bar when they decide loading
     * is done.
     */
    private void startProgressAnimation() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(95);
        valueAnimator.setDuration(2500L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int curValue = (int) valueAnimator.getAnimatedValue();
                LogUtils.logInfo("progress: " + curValue);
                mBinding.progressBar.setProgress(curValue);
            }
        });
        valueAnimator.start();
    }


    /**
     * Requests the agreement for a hospital and treats the returned content field as a URL to
     * load. The disposable joins mCompositeDisposable.
     */
    private void loadAgreement(String hospitalId) {

        //获取协议
        mApi.getFurongFamilyDoctorProtocol(hospitalId)
                .compose(mRxHelper.<ContentBean>apply())
                .subscribe(new RxObserver<ContentBean>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(ContentBean data) {
                        onContentLoaded(data);
                    }

                    public void onContentLoaded(ContentBean data) {
                        // When the content is empty, the web view is left untouched, but the
                        // progress bar is still hidden.
                        if (!TextUtils.isEmpty(data.content)) {
                            mBinding.webView.loadUrl(data.content);
                        }
                        mBinding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void error(String desc) {
                        toast(desc);
                    }
                });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Forwards the bean and the team under the same keys that FamilyDocServiceActivity
            // reads.
            case R.id.tv_sure:
                //去套餐
                Bundle bundle = new Bundle();
                bundle.putSerializable("param", orderParam);
                bundle.putSerializable("bean", doctorTeam);
                go(FamilyDocServiceActivity.class, bundle);
                break;
        }
    }
}
