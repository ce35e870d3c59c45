/*
 * Shows a purchase page in a web view and runs a buy-and-pay flow for the cached user at the
 * cached hospital. onCreate checks the cached User and Hospital and sends the user to login if
 * either is incomplete; otherwise it loads the page URL from the server and wires the buy button.
 * purchaseOneBuy creates an order, handleOrder passes it to PayHelper.startPay, and a successful
 * CCB pay result triggers PayHelper.queryPayState, whose PayStateCallback decides what happens
 * next. holdOnDialog is shown while requests run and dismissed on their outcomes, and each
 * subscription is registered in mCompositeDisposable.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.WebViewBinding3;
import com.obdavia.hospital.patient.bean.ContentUrlBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.OneBuyOrderBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OneBuyActivity extends BaseActivity<WebViewBinding3> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_buy;
    }

    /**
     * Taken from the cache in onCreate. Once past the login check it is non-null with a non-empty
     * userId, which purchaseOneBuy and handleOrder rely on.
     */
    private User user;

    private Hospital hospital;

    /**
     * Built only after the login check and before the buy button is wired, so the purchase path
     * never reaches it before it exists.
     */
    private HoldOnDialog holdOnDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)){
                mBinding.titleBar.setTitle(title);
            }
        }

        mBinding.titleBar.setOnTitleBarListener(this);

        user = mCacheUtils.getModel(User.class);
        hospital = mCacheUtils.getModel(Hospital.class);

        // A missing model or a blank id redirects to login and returns early. This skips the
        // dialog, the button listener and the content request, so purchaseOneBuy cannot run with a
        // null user or hospital.
        if (user == null || hospital == null || TextUtils.isEmpty(user.userId) || TextUtils.isEmpty(hospital.hospitalId)){
            go(LoginActivity.class);
            return;
        }

        holdOnDialog = new HoldOnDialog(this);

        mBinding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseOneBuy();
            }
        });

        mApi.getOnePayContent().compose(mRxHelper.<ContentUrlBean>apply())
                .subscribe(new RxObserver<ContentUrlBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(ContentUrlBean contentUrlBean) {
                        // The content URL goes straight into the web view; a failed request only
                        // shows its message.
                        handleContentUrl(contentUrlBean);
                    }

                    @Override
                    public void error(String e) {
                        toast(e);
                    }
                });
    }

    private void handleContentUrl(ContentUrlBean contentUrlBean) {
        mBinding.webView.loadUrl(contentUrlBean.contentUrl);
    }

    private void purchaseOneBuy() {
        // Order creation sends the user and hospital ids. The dialog appears as soon as the
        // request is subscribed and stays until handleOrder or the error branch dismisses it.
        mApi.createOnePayOrder(user.userId, hospital.hospitalId).compose(mRxHelper.<OneBuyOrderBean>apply())
                .subscribe(new RxObserver<OneBuyOrderBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    @Override
                    public void next(OneBuyOrderBean order) {
                        handleOrder(order);
                    }

                    @Override
                    public void error(String e) {
                        finishLayout();
                        holdOnDialog.dismiss();
                        toast(e);
                    }
                });
    }

    private void handleOrder(final OneBuyOrderBean order) {
        // The dialog is dismissed before the null check, so a null order still clears it and
        // simply ends the flow.
        holdOnDialog.dismiss();
        if (order == null)return;

        // Values are turned into text by string concatenation, so an order number of 1024 is
        // passed as "1024"; a null field would become the text "null".
        PayHelper.startPay(this, mApi, mRxHelper,
                ""+user.userId,""+order.orderNumber,
                ""+order.payAmount,"一元购药","",new CcbPayResultListener() {
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        // Once the pay SDK reports success, the order state is checked on the
                        // server by its number. The callback's onStart shows the dialog, and each
                        // outcome either dismisses it or leaves the screen.
                        PayHelper.queryPayState(mApi,mRxHelper,order.orderNumber+"",new PayStateCallback(){

                            @Override
                            public void onSuccess() {
                                toast("订单支付失败");
                                holdOnDialog.dismiss();
                            }

                            @Override
                            public void onProcessing() {
                                toast("支付成功");
                                // Opens MainActivity and finishes this one, so back navigation
                                // does not return to the purchase page.
                                go(MainActivity.class);
                                finish();
                            }

                            @Override
                            public void onCancelled() {
                                toast("该订单正在申请退款中..");
                                holdOnDialog.dismiss();
                            }

                            @Override
                            public void onTimeout() {
                                toast("该订单退款申请成功");
                                holdOnDialog.dismiss();
                            }

                            @Override
                            public void onStart() {
                                holdOnDialog.show();
                            }

                            @Override
                            public void onError(String message) {
                                holdOnDialog.dismiss();
                                toast(message);
                                finishLayout();
                            }
                        });
                    }

                    @Override
                    public void onFailed(String message) {
                        toast(message);
                        holdOnDialog.dismiss();
                        finishLayout();
                    }
                });

    }
}
