/*
 * Screen with two entries that each look up a cached login record, call the server through the
 * inherited API, and open a follow-on screen with the reply. The bank entry needs a cached User
 * and sends its userId, then starts CCBCMainActivity carrying the CcbUrlBean. The credit card
 * entry needs a cached Hospital with a non-empty id, then opens BaseWebActivity with the returned
 * link and name. If the record is missing, both paths show a message and go to the login screen.
 * Subscriptions are added to the shared mCompositeDisposable, though the credit card path skips
 * this when that field is null.
 */
package com.obdavia.hospital.patient.ui.ccbc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BankCardBinding;
import com.obdavia.hospital.patient.bean.CcbUrlBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.JhCreditCardBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 金融中心
 */

public class JRActivity extends BaseActivity<BankCardBinding> {

    private static final String CREDIT_CARD_PATH = "doctorUser/getCreditcardApplyInfo/v1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.titleBar.setOnTitleBarListener(this);

        // The title extra is optional: with no extras or an empty title, the title from the layout
        // stays.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.icon.getLayoutParams();
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // Sets the banner height to four fifteenths of the screen width; the float factor keeps
        // the math in floats until the cast, so a 720 px wide screen gives 720 * 4 / 15 = 192 px.
        params.height = (int) (displaymetrics.widthPixels * 1f * 4 / 15);
        mBinding.icon.setLayoutParams(params);

        mBinding.bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Bundle is made per click, so each launch carries only the bean that
                // goCCbc adds to it.
                Bundle bundle = new Bundle();
                goCCbc(bundle);
            }
        });

        mBinding.xykLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goCreditCard();
            }
        });
    }

    /**
     * 获取信用卡申请信息并打开申请页面
     */
    private void goCreditCard() {
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        // A missing Hospital or an empty hospitalId both send the user back to login instead of
        // calling the server.
        if (hospital == null || TextUtils.isEmpty(hospital.hospitalId)) {
            toast("请重新登录");
            go(LoginActivity.class);
        } else {
            mApi.loadCreditCardInfo(CREDIT_CARD_PATH, hospital.hospitalId)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<JhCreditCardBean>() {
                        @Override
                        public void subscribe(Disposable disposable) {
                            if (mCompositeDisposable != null) {
                                mCompositeDisposable.add(disposable);
                            }
                        }

                        @Override
                        public void next(JhCreditCardBean jhCreditCardBean) {
                            WebParamBean paramBean = new WebParamBean();
                            // The web screen receives only the returned link and merchant name,
                            // wrapped in a WebParamBean under key bean.
                            paramBean.url = jhCreditCardBean.linkUrl;
                            paramBean.title = jhCreditCardBean.merchantName;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", paramBean);
                            go(BaseWebActivity.class, bundle);
                        }

                        @Override
                        public void error(String msg) {
                            toast(msg);
                        }
                    });
        }
    }

    private void goCCbc(Bundle bundle) {
        User user = mCacheUtils.getModel(User.class);
        // Only a missing User is checked here; its userId is sent as is.
        if (user == null) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            go(LoginActivity.class);
        } else {
            mApi.transformCcbUrl(user.userId)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<CcbUrlBean>() {
                        @Override
                        public void subscribe(Disposable disposable) {
                            mCompositeDisposable.add(disposable);
                        }

                        @Override
                        public void next(CcbUrlBean s) {
                            // The bundle handed in from the click listener receives the reply
                            // under key bean before the explicit Intent to CCBCMainActivity is
                            // started.
                            bundle.putSerializable("bean", s);
                            Intent intent = new Intent(JRActivity.this, CCBCMainActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public void error(String msg) {
                            // Appending an empty string turns a null message into the text null,
                            // so null is never passed to the toast.
                            Toast.makeText(JRActivity.this, msg + "", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jr;
    }
}
