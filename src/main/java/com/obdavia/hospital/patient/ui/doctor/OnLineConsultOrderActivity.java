/*
 * Shows an existing online follow-up consultation order and lets the patient pay it. onCreate
 * takes a MyServiceBean and a tab label from the intent extras. loadOrder then fetches the order
 * by the bean's orderType and orderId, and bindOrderInfo fills in the cost and decides whether the
 * pay button appears. Tapping that button runs payOrder, which hands the bean's order number and
 * cost to PayHelper.startPay and, once the payment SDK reports back, asks PayHelper.queryPayState
 * for the order's server-side state. serviceBean and the cached user are shared by these steps, so
 * both must be set in onCreate before any network call runs.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ZebraNameCostBinding;
import com.obdavia.hospital.patient.bean.MyServiceBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WorkRoomOrderBean;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OnLineConsultOrderActivity extends BaseActivity<ZebraNameCostBinding> {

    private MyServiceBean serviceBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_on_line_consult_order;
    }

    private String tabName = "";
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The logged-in user from the cache; payOrder reads its userId, so a payment needs this to
        // be non-null.
        user = mCacheUtils.getModel(User.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            serviceBean = (MyServiceBean) bundle.getSerializable("bean");
            // Bundle.getString returns null when the key is absent, and that null replaces the
            // empty default, so the hint below may receive null.
            tabName = bundle.getString("tabName");
        }

        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.nameField.setHintInfo(tabName);

        mBinding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pays with the order number carried in the intent's bean, not with anything from
                // the fetched WorkRoomOrderBean.
                payOrder(serviceBean.order_num);
            }
        });

        // Needs serviceBean from the extras, since the request is keyed by its orderType and
        // orderId.
        loadOrder();
    }

    /**
     * A null response changes nothing on screen. Only an order_state of exactly "1" makes the pay
     * button visible; any other or empty state leaves its visibility as the layout set it.
     */
    private void bindOrderInfo(WorkRoomOrderBean bean) {
        if (bean == null) {
            return;
        }
        String orderState = bean.order_state;
        if (!TextUtils.isEmpty(orderState)) {
            if (orderState.equals("1")) {
                mBinding.commitButton.setVisibility(View.VISIBLE);
            }
        }
        // The yuan sign is appended by concatenation, e.g. a cost of 50 shows "50元".
        mBinding.costField.setHintInfo(bean.onlineCureCost + "元");
    }

    private HoldOnDialog loadingDialog;

    /**
     * The dialog is created once and reused, so repeated loads share one dialog that is shown on
     * subscribe and dismissed on either success or error.
     */
    private void loadOrder() {
        if (loadingDialog == null) {
            loadingDialog = new HoldOnDialog(this);
        }

        mApi.getOrderInfo(serviceBean.orderType, serviceBean.orderId)
                .compose(mRxHelper.<WorkRoomOrderBean>apply())
                .subscribe(new RxObserver<WorkRoomOrderBean>() {
                    @Override
                    public void next(WorkRoomOrderBean orderBean) {
                        showOrder(orderBean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // Adding the subscription to mCompositeDisposable ties it to the
                        // activity's shared disposable set; the dialog opens only when the
                        // subscription starts.
                        mCompositeDisposable.add(d);
                        loadingDialog.show();
                    }

                    private void showOrder(WorkRoomOrderBean orderBean) {
                        loadingDialog.dismiss();
                        bindOrderInfo(orderBean);
                    }

                    @Override
                    public void error(String msg) {
                        loadingDialog.dismiss();
                        toast(msg);
                    }
                });
    }

    /**
     * A fresh dialog is made for each payment attempt; it appears only when queryPayState calls
     * onStart, and every other callback below dismisses it. The cost is turned into a string by
     * concatenation.
     */
    private void payOrder(final String orderNum) {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        PayHelper.startPay(this, mApi, mRxHelper, user.userId, orderNum, "" + serviceBean.orderCost, "预约线上复诊", "2", new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // After the pay SDK reports success, the order state is queried from the server
                // with the same order number, and one of the callbacks below handles the result.
                PayHelper.queryPayState(mApi, mRxHelper, orderNum, new PayStateCallback() {
                    @Override
                    public void onSuccess() {
                        toast("订单支付失败");
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onProcessing() {
                        toast("订单支付成功");
                        dialog.dismiss();
                        finish();
                    }

                    // Unlike the two callbacks above, this one and onTimeout only dismiss the
                    // dialog and keep the screen open.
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

                    // Query errors here and SDK failures in onFailed both show the message and
                    // then close through finishLayout.
                    @Override
                    public void onError(String msg) {
                        dialog.dismiss();
                        toast(msg);
                        finishLayout();
                    }
                });
            }

            @Override
            public void onFailed(String error) {
                toast(error);
                dialog.dismiss();
                finishLayout();
            }
        });
    }
}
