/*
 * Shows a family-doctor agreement page fetched from the server in a web view, with a progress bar
 * that animates while the request runs. When the "justLook" extra is true the page is view-only:
 * it loads the agreement for the cached hospital and hides the confirm area. Otherwise it needs
 * the order bean from the intent, loads that hospital's agreement, and on confirm forwards the
 * same bean to FamilyMemberActivity. It listens on EventBus for QyFmDocSuccussEvent, which
 * FamilyMemberActivity posts after signing, and finishes itself when it arrives.
 */
package com.obdavia.hospital.patient.ui.familyDoctor;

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
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FamilyDocTreatyActivity extends BaseActivity<WebPageBindingBase> implements View.OnClickListener {

    /**
     * Order parameters received under the "bean" extra; they may be null in view-only mode, and in
     * sign mode they are passed on unchanged to the member screen.
     */
    private FamilyDocOrderParamBean orderParam;
    /**
     * Chooses the branch in onCreate; it stays false when the extra is absent.
     */
    private boolean justLook = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before either early return below, so the signing-success event can
        // close this page; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mBinding.titleBar.setOnTitleBarListener(this);
        // Any exception, such as from missing extras, is swallowed and leaves justLook false and
        // orderParam null, which sends control to the finishLayout branch.
        try {
            justLook = getIntent().getExtras().getBoolean("justLook");
            orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("bean");
        } catch (Exception e) {

        }

        if (justLook) {
            startProgressAnimation();
            // In view-only mode the hospital id comes from the cached Hospital model rather than
            // from the order bean.
            loadTreaty(mCacheUtils.getModel(Hospital.class).hospitalId);
            mBinding.sureLayout.setVisibility(View.GONE);
        } else {
            // Sign mode needs the bean for both the hospital id and the confirm forward, so the
            // page closes before the click listener is attached.
            if (orderParam == null) {
                finishLayout();
                return;
            }
            mBinding.sureText.setOnClickListener(this);
            startProgressAnimation();
            loadTreaty(orderParam.hospitalId);
        }
    }

    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void startProgressAnimation() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // With a single value the animator runs from 0 up to 95 over 2.5 seconds and never reaches
        // 100; the bar is hidden when content arrives instead of being completed.
        ValueAnimator anim = ValueAnimator.ofInt(95);
        anim.setDuration(2500);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                LogUtils.logInfo("progress: " + currentValue);
                mBinding.progressBar.setProgress(currentValue);
            }
        });
        anim.start();
    }

    private void loadTreaty(String id) {
        mApi.getFamilyDocTreaty(id).compose(mRxHelper.<ContentBean>apply()).subscribe(new RxObserver<ContentBean>() {
            @Override
            public void next(ContentBean contentBean) {
                showContent(contentBean);
            }

            @Override
            public void subscribe(Disposable d) {
                // The disposable is collected so the pending request can be disposed together with
                // the activity's other subscriptions.
                mCompositeDisposable.add(d);
            }

            public void showContent(ContentBean contentBean) {
                // The content field is loaded as a URL; an empty value leaves the web view blank,
                // but the progress bar is still hidden.
                if (!TextUtils.isEmpty(contentBean.content)) {
                    mBinding.webView.loadUrl(contentBean.content);
                }
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void error(String msg) {
                // On failure only a toast is shown, and the progress bar's visibility is left
                // unchanged.
                toast(msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_doc_treaty;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The bean is forwarded under the same "bean" key that FamilyMemberActivity reads in
            // its onCreate.
            case R.id.tv_sure:
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", orderParam);
                go(FamilyMemberActivity.class, bundle);
                break;
        }
    }
}
