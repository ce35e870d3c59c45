/*
 * Lets a patient book an online follow-up consultation with a chosen doctor and pay for it.
 * onCreate shows the doctor name and price passed in the extras. The commit button calls
 * loadOrder, which asks the server to create an order for the doctor and the cached user.
 * onOrderCreated then either treats a zero price as already paid or passes the new order number to
 * payOrder, which runs the same PayHelper start-then-query sequence. Most finished paths open
 * MyDoctorAndServiceActivity with "service" set to true and close this screen.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ZebraNameCostAltBinding;
import com.obdavia.hospital.patient.bean.OrderNumBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OnLineReconsultActivity extends BaseActivity<ZebraNameCostAltBinding> {

    private String doctorId = "";
    private String doctorName;
    /**
     * The price as text from the extras. It is both shown and later parsed to decide whether
     * payment is needed, so it has to be a plain number such as "30" or "0".
     */
    private String cost = "";
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = mCacheUtils.getModel(User.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each getString returns null if its key is missing, replacing the field defaults.
            doctorId = bundle.getString("doctorId");
            doctorName = bundle.getString("doctorName");
            cost = bundle.getString("cost");
        }

        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.nameField.setHintInfo(doctorName);

        // Shown with a yuan suffix, e.g. "30" becomes "30元".
        mBinding.costField.setHintInfo(cost + "元");

        mBinding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No order exists before this tap; each tap with a cached user asks the server to
                // create one.
                loadOrder();
            }
        });
    }

    private void loadOrder() {
        // Without a cached user no request is sent and the tap does nothing visible.
        if (user == null) {
            return;
        }
        mApi.createOnlineCureOrder(doctorId, user.userId)
                .compose(mRxHelper.<OrderNumBean>apply())
                .subscribe(new RxObserver<OrderNumBean>() {
                    @Override
                    public void next(OrderNumBean orderNumBean) {
                        onOrderCreated(orderNumBean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    private void onOrderCreated(OrderNumBean orderNumBean) {
                        // The decision rests on the parsed price: "0" or "0.00" parse to 0.0 and
                        // skip payment, while "30" goes to payOrder. A null or empty price does
                        // nothing after the order is created. A non-numeric price throws
                        // NumberFormatException, which is caught below and shown as a toast.
                        try {
                            if (!TextUtils.isEmpty(cost)) {
                                double costMax = Double.parseDouble(cost);
                                if (costMax == 0) {
                                    // a free consultation needs no payment
                                    toast("订单支付成功");
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("service", true);
                                    // Uses the same destination and flag as the payment outcomes
                                    // in payOrder, so free and paid bookings end on the same
                                    // screen.
                                    goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                                    finish();
                                } else {
                                    payOrder(orderNumBean.order_num);
                                }
                            }
                        } catch (Exception e) {
                            toast(e.getMessage());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    // Adds nothing beyond the base behaviour; the created order is handled in
                    // next.
                    @Override
                    public void complete() {
                        super.complete();
                    }
                });
    }

    /**
     * 去付款
     */
    private void payOrder(final String orderNum) {
        final HoldOnDialog dialog = new HoldOnDialog(this);

        // The price string goes to the payment call as it is; the description text and the code
        // "2" are the same values the consultation-order screen passes.
        PayHelper.startPay(this, mApi, mRxHelper, user.userId, orderNum, "" + cost, "预约线上复诊", "2", new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // Once the SDK has returned, the server state of the same order number decides
                // which callback runs; the dialog is shown from onStart and dismissed in every
                // other callback.
                PayHelper.queryPayState(mApi, mRxHelper, orderNum, new PayStateCallback() {
                    @Override
                    public void onSuccess() {
                        toast("订单支付失败");
                        dialog.dismiss();

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("service", true);
                        goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onProcessing() {
                        toast("订单支付成功");
                        dialog.dismiss();

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("service", true);
                        goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                        finish();
                    }

                    // This one and onTimeout only dismiss the dialog and leave the user on this
                    // screen, unlike the other outcomes, which navigate away.
                    @Override
                    public void onCancelled() {
                        toast("该订单正在申请退款中..");
                        dialog.dismiss();
                    }

                    @Override
                    public void onTimeout() {
                        toast("该订单退款申请成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    @Override
                    public void onError(String msg) {
                        dialog.dismiss();
                        toast(msg);

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("service", true);
                        goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                        finish();
                    }
                });
            }

            // Even an SDK failure leads to MyDoctorAndServiceActivity and closes this screen,
            // matching onError above.
            @Override
            public void onFailed(String error) {
                toast(error);
                dialog.dismiss();

                Bundle bundle = new Bundle();
                bundle.putBoolean("service", true);
                goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_on_line_reconsult;
    }
}
