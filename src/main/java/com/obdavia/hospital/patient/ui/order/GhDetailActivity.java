/*
 * Shows one booking order, passed as the "bean" extra, and lets the user pay it. onCreate shows
 * the pay button and cost row only for order_state "1", wires the pay button and calls
 * loadOrderDetail. loadOrderDetail fetches the full detail by hospital id and treatId and passes
 * it to showOrderDetail, which stores orderDetail, the state the pay button needs. Paying follows
 * the same startPay then queryPayState sequence as GhActivity, but with the channel tag "1".
 */
package com.obdavia.hospital.patient.ui.order;

import android.os.Bundle;
import android.view.View;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PayDetailBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WLghOrderBean;
import com.obdavia.hospital.patient.bean.WLghOrderDetailBean;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import java.util.Map;

import org.joda.time.DateTime;

public class GhDetailActivity extends BaseActivity<PayDetailBinding> {

    private User user;
    /**
     * Summary order from the list screen; only its order_state and treatId are read here.
     */
    private WLghOrderBean order;
    /**
     * Null until loadOrderDetail succeeds; it supplies the order number and cost for payment.
     */
    private WLghOrderDetailBean orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);

        mBinding.titleBar.setOnTitleBarListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order = (WLghOrderBean) bundle.getSerializable("bean");
        }

        String orderState = order.order_state;
        // Only state "1" reveals the pay button and cost row; any other or missing state leaves
        // them as the layout sets them.
        if (orderState != null && orderState.equals("1")) {
            mBinding.payButton.setVisibility(View.VISIBLE);
            mBinding.costView.setVisibility(View.VISIBLE);
        }

        mBinding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a detail, the tap starts another load and returns, so the user has to
                // tap again once the detail has arrived.
                if (orderDetail == null) {
                    toast("未获取到订单详情信息，请稍后再试");
                    loadOrderDetail();
                    return;
                }
                // Shown only when the pay-state query begins, and dismissed by each result
                // callback.
                final HoldOnDialog dialog = new HoldOnDialog(GhDetailActivity.this);
                final String orderNum = orderDetail.order_num;
                // The amount is the detail's treatCost turned into a string, with the channel tag
                // "1".
                PayHelper.startPay(GhDetailActivity.this, mApi, mRxHelper, user.userId, orderNum, orderDetail.treatCost + "",
                        "预约挂号", "1", new CcbPayResultListener() {
                            @Override
                            public void onSuccess(Map<String, String> map) {
                                // onSuccess and onProcessing finish the screen, onCancelled and
                                // onTimeout keep it open, and onError closes it through
                                // finishLayout.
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
                                        dialog.show();
                                    }

                                    @Override
                                    public void onError(String errorInfo) {
                                        dialog.dismiss();
                                        toast(errorInfo);
                                        finishLayout();
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String msg) {
                                toast(msg);
                                dialog.dismiss();
                                finishLayout();
                            }
                        });
            }
        });

        loadOrderDetail();
    }

    /**
     * Stores the bean before the view is filled, so payment still works if the display step
     * throws. DateTime.parse expects ISO text such as yyyy-MM-dd, and any null field makes trim
     * throw. That exception is shown as a toast, and the views after the failing field stay
     * unfilled.
     */
    private void showOrderDetail(WLghOrderDetailBean bean) {
        if (bean == null) {
            return;
        }
        orderDetail = bean;
        try {
            String treatDateStr = bean.treatDate;
            DateTime treatDate = DateTime.parse(treatDateStr);

            mBinding.timeText.setText(treatDateStr + " " + weekdayName(treatDate));
            mBinding.nameText.setText(bean.doctorName.trim());
            mBinding.departmentText.setText(bean.depName.trim());
            mBinding.positionText.setText(bean.posName.trim());
            mBinding.nameView.setHintInfo(bean.userName.trim());
            mBinding.idView.setHintInfo(bean.idNum.trim());
            mBinding.telView.setHintInfo(bean.userMobile.trim());
            mBinding.causeText.setText(bean.diseaseDesc.trim());// 病症
            mBinding.costView.setHintInfo(bean.treatCost + "元");
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    /**
     * Does nothing without an order. The wait dialog shows on subscribe and is dismissed on
     * success or on error.
     */
    private void loadOrderDetail() {
        if (order == null) {
            return;
        }
        final HoldOnDialog dialog = new HoldOnDialog(this);
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        mApi.getMyTreatOrderInfo(hospital.hospitalId, order.treatId).compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void next(Object o) {
                onDetailLoaded((WLghOrderDetailBean) o);
            }

            @Override
            public void subscribe(io.reactivex.disposables.Disposable disposable) {
                mCompositeDisposable.add(disposable);
                dialog.show();
            }

            /**
             * 请求详情成功
             */
            public void onDetailLoaded(WLghOrderDetailBean bean) {
                dialog.dismiss();

                showOrderDetail(bean);
            }

            @Override
            public void error(String msg) {
                dialog.dismiss();
                toast(msg);
            }
        });
    }

    /**
     * Maps Joda's ISO weekday 1 to 7 (Monday to Sunday) to its Chinese name; unlike GhActivity's
     * version it has no null check, and its only caller passes an already parsed date.
     */
    private String weekdayName(DateTime dateTime) {
        String week = "";
        switch (dateTime.getDayOfWeek()) {
            case 1:
                week = "星期一";
                break;
            case 2:
                week = "星期二";
                break;
            case 3:
                week = "星期三";
                break;
            case 4:
                week = "星期四";
                break;
            case 5:
                week = "星期五";
                break;
            case 6:
                week = "星期六";
                break;
            case 7:
                week = "星期日";
                break;
        }
        return week;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gh_detail;
    }
}
