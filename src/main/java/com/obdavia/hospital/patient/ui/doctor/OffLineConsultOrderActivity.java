/*
 * Shows one offline consultation order and lets the user pay for it while the order is in state
 * "1". onCreate reads the MyServiceBean passed under "bean", then loadOrder() fetches the full
 * order by its orderType and orderId and showOrder() fills the form. The commit button calls
 * pay(), which starts a payment through PayHelper. Once the payment SDK reports success, pay()
 * queries the server for the order's payment state and reacts to it. A single HoldOnDialog
 * instance is kept for loading, and pay() uses its own dialog.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AppointmentFormBinding;
import com.obdavia.hospital.patient.bean.MyServiceBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WorkRoomOrderBean;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class OffLineConsultOrderActivity extends BaseActivity<AppointmentFormBinding> {
    private User user;
    private HoldOnDialog holdOnDialog;

    private MyServiceBean service;
    /**
     * Month-and-day pattern used to format the order's cureDate after it is passed to new Date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The bean comes from MyServiceFragment, which puts the whole order under the key
            // "bean".
            service = (MyServiceBean) bundle.getSerializable("bean");
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        String orderState = service.order_state;
        // The pay button is made visible only for order_state "1"; otherwise it keeps its
        // visibility from the layout.
        if (!TextUtils.isEmpty(orderState) && orderState.equals("1")) {
            mBinding.commitButton.setVisibility(View.VISIBLE);
        }
        mBinding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pays using the order number carried in the passed bean, not in the fetched
                // order.
                pay(service.order_num);
            }
        });
        loadOrder();
    }

    private void showOrder(WorkRoomOrderBean orderBean) {
        // A null order leaves the form as it is.
        if (orderBean == null) {
            return;
        }
        try {
            mBinding.dateText.setText(dateFormat.format(new Date(orderBean.cureDate)));
            mBinding.weekText.setText("" + getWeekdayName(orderBean.weekDay));
            mBinding.timeText.setText("" + getTimeSlotName(orderBean.cureType));
            mBinding.starTimeField.setHintInfo(orderBean.startCureTime + " - " + orderBean.endCureTime);
            mBinding.durationField.setHintInfo(orderBean.cureLength + "分钟");
            String address = orderBean.cureAddress;
            if (!TextUtils.isEmpty(address)) {
                // Long addresses are cut to 12 characters plus "..". For example, a 15-character
                // address shows its first 12 characters followed by "..".
                if (address.length() > 12) {
                    address = address.substring(0, 12) + "..";
                }
                mBinding.addressField.setHintInfo("" + address);
            } else {
                String orderState = orderBean.order_state;
                // An empty address in state "2" shows a "none" text. In any other state it shows a
                // "visible after payment" text; the remark field follows the same rule.
                if (!TextUtils.isEmpty(orderState) && orderState.equals("2")) {
                    mBinding.addressField.setHintInfo("无");
                } else {
                    mBinding.addressField.setHintInfo("付款后可见");
                }
            }
            String remark = orderBean.remark;
            if (!TextUtils.isEmpty(remark)) {
                // A non-empty remark appears in the separate remarkText view, and the field's own
                // hint is cleared.
                mBinding.remarkField.setHintInfo("");
                mBinding.remarkText.setVisibility(View.VISIBLE);
                mBinding.remarkText.setText(remark);
            } else {
                String orderState = orderBean.order_state;
                if (!TextUtils.isEmpty(orderState) && orderState.equals("2")) {
                    mBinding.remarkField.setHintInfo("无");
                } else {
                    mBinding.remarkField.setHintInfo("付款后可见");
                }
            }
            mBinding.costField.setHintInfo(orderBean.cureCost + "元");
        } catch (Exception e) {

        }
    }

    private void loadOrder() {
        // Created on the first load and reused afterwards.
        if (holdOnDialog == null) {
            holdOnDialog = new HoldOnDialog(this);
        }
        // The order is fetched by the passed bean's orderType and orderId; next() dismisses the
        // dialog and hands the result to showOrder().
        mApi.getOrderInfo(service.orderType, service.orderId)
                .compose(mRxHelper.<WorkRoomOrderBean>apply())
                .subscribe(new RxObserver<WorkRoomOrderBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    @Override
                    public void next(WorkRoomOrderBean orderBean) {
                        holdOnDialog.dismiss();
                        showOrder(orderBean);
                    }

                    @Override
                    public void error(String error) {
                        toast(error);
                        holdOnDialog.dismiss();
                    }
                });
    }


    private String getTimeSlotName(String timeSlot) {
        // Maps "1", "2" and "3" to slot one, two and three labels. Any other value keeps the
        // slot-one default, and a null argument throws from equals.
        String timeSlotName = "时间段一";
        if (timeSlot.equals("1")) {
            timeSlotName = "时间段一";
        } else if (timeSlot.equals("2")) {
            timeSlotName = "时间段二";
        }
        if (timeSlot.equals("3")) {
            timeSlotName = "时间段三";
        }
        return timeSlotName;
    }

    private String getWeekdayName(String weekday) {
        // Maps "1" to "7" to Monday through Sunday labels. Any other value keeps the Monday
        // default, and a null argument throws from equals.
        String weekdays = "星期一";
        if (weekday.equals("1")) {
            weekdays = "星期一";
        } else if (weekday.equals("2")) {
            weekdays = "星期二";
        } else if (weekday.equals("3")) {
            weekdays = "星期三";
        } else if (weekday.equals("4")) {
            weekdays = "星期四";
        } else if (weekday.equals("5")) {
            weekdays = "星期五";
        } else if (weekday.equals("6")) {
            weekdays = "星期六";
        } else if (weekday.equals("7")) {
            weekdays = "星期日";
        }
        return weekdays;
    }

    private void pay(final String orderNum) {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        // The amount is the bean's orderCost turned into a string. The description and the type
        // code "3" go to PayHelper, and the listener receives the payment SDK's result.
        PayHelper.startPay(this, mApi, mRxHelper, user.userId, orderNum, "" + service.orderCost, "预约线下复诊", "3", new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> result) {
                // After the SDK reports success, the order's payment state is queried from the
                // server by order number. Each outcome shows its own toast, and the success and
                // processing outcomes also close the screen.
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
                        // The query's onStart shows the dialog, and each outcome callback
                        // dismisses it.
                        dialog.show();
                    }

                    @Override
                    public void onError(String error) {
                        dialog.dismiss();
                        toast(error);
                        // On a query error, the dialog is dismissed and the message is shown
                        // before finishLayout() runs.
                        finishLayout();
                    }
                });
            }

            @Override
            public void onFailed(String resultStr) {
                // Payment SDK failures show the SDK's result text and then run finishLayout(), as
                // the query error path does.
                toast(resultStr);
                dialog.dismiss();
                finishLayout();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_off_line_consult_order;
    }
}
