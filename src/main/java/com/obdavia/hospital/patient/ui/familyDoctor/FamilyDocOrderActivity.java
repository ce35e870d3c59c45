/*
 * Shows a family-doctor order that the server loads by order id, and lets the user pay for it when
 * its state allows. onCreate wires three lists (doctors, family members, service packages) to
 * their adapters, sets up the pay button and then calls loadOrder. loadOrder fills those lists in
 * place, sets dates, prices and the button look, and stores the result in orderBean. The pay
 * button reads orderBean. A zero or unreadable price goes to onFreeOrder; any other price is
 * formatted and passed to payOrder, which runs the payment SDK and then asks the server for the
 * payment state.
 */
package com.obdavia.hospital.patient.ui.familyDoctor;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamilyDocOrderAdapter;
import com.obdavia.hospital.patient.adapter.FamilyOrderDocAdapter;
import com.obdavia.hospital.patient.adapter.FmOrderServiceAdapter;
import com.obdavia.hospital.patient.binding.AppointmentDetailBindingBase;
import com.obdavia.hospital.patient.bean.FamilyDocOrderBean;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.obdavia.hospital.patient.bean.ListFamilyBean;
import com.obdavia.hospital.patient.bean.ListFamilyDocBena;
import com.obdavia.hospital.patient.bean.TeamPackageBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.healthRecord.HealthRecordCategoryActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 家庭医生 确定订单
 */
public class FamilyDocOrderActivity extends BaseActivity<AppointmentDetailBindingBase> {
    /**
     * Read from the cache once. Its userId is the payer id that payOrder sends.
     */
    private User user;
    /**
     * Read once from the launch extras and reused by every loadOrder request.
     */
    private String orderId;
    /**
     * This instance is handed to familyAdapter, so loadOrder clears and refills it in place rather
     * than replacing it.
     */
    private List<ListFamilyBean> familyList = new ArrayList<>();
    /**
     * Shared with doctorAdapter in the same way as familyList: refilled in place, never
     * reassigned.
     */
    private List<ListFamilyDocBena> doctorList = new ArrayList<>();
    private FamilyDocOrderAdapter familyAdapter;
    private FamilyOrderDocAdapter doctorAdapter;
    /**
     * Turns the effect start and end timestamps into year-month-day text for the validity row.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Always gives two decimals and at least one integer digit, e.g. 12.5 becomes "12.50" and 0.3
     * becomes "0.30".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Stays null until loadOrder delivers a result. The pay click returns early while it is null.
     */
    private FamilyDocOrderBean orderBean;
    /**
     * Shared with packageAdapter; loadOrder appends to it and then notifies the adapter.
     */
    private List<TeamPackageBean> packageList = new ArrayList<>();
    private FmOrderServiceAdapter packageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppointmentDetailBindingBase) mBinding).titleBar.setOnTitleBarListener(this);
        user = mCacheUtils.getModel(User.class);
        Bundle extras = getIntent().getExtras();
        // Must be read before loadOrder runs at the end of onCreate, because the request is built
        // from it.
        orderId = extras.getString("orderId");
        ((AppointmentDetailBindingBase) mBinding).doctorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        doctorAdapter = new FamilyOrderDocAdapter(this, doctorList);
        ((AppointmentDetailBindingBase) mBinding).doctorRecycler.setAdapter(doctorAdapter);
        // The primary click on a doctor row does nothing. The secondary click opens a chat.
        doctorAdapter.setListener(new FamilyOrderDocAdapter.FamilyOrderDocListener() {
            @Override
            public void onPrimaryClick(ListFamilyDocBena bean, int position) {
            }

            @Override
            public void onSecondaryClick(ListFamilyDocBena bean, int position) {
                // A chat opens only when the doctor has an IM id. The title falls back to that id
                // when the doctor name is null.
                String imId = bean.imUserId;
                if (!TextUtils.isEmpty(imId)) {
                    IM.getInstance().startPrivateChat(FamilyDocOrderActivity.this, imId, bean.doctorName != null ? bean.doctorName : imId, bean.thumbnailIcon);
                } else {
                    // With no IM id, the toast names the doctor, or uses a generic word when the
                    // name is empty.
                    String tag = TextUtils.isEmpty(bean.doctorName) ? "对方" : bean.doctorName;
                    toast(tag + "登陆过期");
                }
            }
        });

        ((AppointmentDetailBindingBase) mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        familyAdapter = new FamilyDocOrderAdapter(this, familyList);
        ((AppointmentDetailBindingBase) mBinding).recyclerView.setAdapter(familyAdapter);
        // Each family-member row has two actions: edit the member's identity, or open that
        // member's health record.
        familyAdapter.setListener(new FamilyDocOrderAdapter.FamilyDocOrderListener() {
            @Override
            public void onPrimaryClick(ListFamilyBean listFamilyBean) {
                Bundle bundle = new Bundle();
                // Tells IdentifyActivity it was opened from an order, along with the member being
                // shown.
                bundle.putSerializable("isFromOrder", true);
                bundle.putSerializable("bean", listFamilyBean);
                go(IdentifyActivity.class, bundle);
            }

            @Override
            public void onSecondaryClick(ListFamilyBean bean) {
                // Builds a HealthRecordBean from the member row; the member's familyId becomes
                // userHealthRecordsId. It is sent with operation code 3.
                HealthRecordBean item = new HealthRecordBean();
                item.age = bean.age;
                item.name = bean.familyname;
                item.gender = bean.sex;
                item.relation = bean.relation;
                item.userHealthRecordsId = bean.familyId;
                Bundle bundle = new Bundle();
                bundle.putInt("operation", 3);
                bundle.putSerializable("bean", item);
                go(HealthRecordCategoryActivity.class, bundle);
            }
        });

        ((AppointmentDetailBindingBase) mBinding).serviceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        packageAdapter = new FmOrderServiceAdapter(this, packageList);
        ((AppointmentDetailBindingBase) mBinding).serviceRecycler.setAdapter(packageAdapter);
        ((AppointmentDetailBindingBase) mBinding).payText.setOnClickListener(v -> {
            // Ignores taps that come before the order has loaded.
            if (orderBean == null) {
                return;
            }
            // A price that is null or won't parse leaves 0.0. So "0", "0.00" and "abc" all take
            // the free-order branch.
            Double price = 0.00;
            try {
                price = Double.parseDouble(orderBean.price);
            } catch (Exception ignored) {
            }
            if (price == 0.0) {
                onFreeOrder();
            } else {
                try {
                    // Parses the price again and formats it for payment, e.g. "99.9" becomes
                    // "99.90" and is sent with order_num.
                    Double aDouble = Double.parseDouble(orderBean.price);
                    String value = priceFormat.format(aDouble);
                    payOrder(orderBean.order_num, value);
                } catch (Exception e) {
                    toast(e.getMessage() + "");
                }
            }
        });
        // Runs after all three adapters exist, because next() notifies them.
        loadOrder();
    }

    /**
     * 支付订单
     *
     * @param orderNum 订单No
     * @param price    支付金额
     */
    private void payOrder(String orderNum, String price) {

        // The same dialog is shown in the state query's onStart and dismissed by every other
        // callback except onProcessing, which leaves the screen.
        HoldOnDialog dialog = new HoldOnDialog(this);
        // Sends the payer id, order number, two-decimal amount and a fixed service subject, with
        // an empty last argument.
        PayHelper.startPay(this, mApi, mRxHelper, user.userId, orderNum, price + "", "家庭医生服务", "", new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // A success from the SDK is checked against the server's payment state. Only
                // onProcessing moves on to MainActivity and finishes this screen. onError also
                // closes the layout, and the other outcomes just toast and dismiss.
                PayHelper.queryPayState(mApi, mRxHelper, orderNum, new PayStateCallback() {
                    @Override
                    public void onSuccess() {
                        toast("订单支付失败");
                        dialog.dismiss();
                    }

                    @Override
                    public void onProcessing() {
                        toast("支付成功");
                        go(MainActivity.class);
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
                    public void onError(String message) {
                        dialog.dismiss();
                        toast(message);
                        finishLayout();
                    }
                });
            }

            @Override
            public void onFailed(String s) {
                toast(s);
                dialog.dismiss();
                finishLayout();
            }
        });
    }

    /**
     * 加载订单
     */
    private void loadOrder() {
        // A new dialog is made for each load. It is shown on subscribe and dismissed by next,
        // error and complete.
        HoldOnDialog dialog = new HoldOnDialog(this);

        mApi.getFamilyDocOrder(orderId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<FamilyDocOrderBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // The subscription is kept in mCompositeDisposable with the activity's
                        // other requests.
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void next(FamilyDocOrderBean bean) {
                        dialog.dismiss();
                        ((AppointmentDetailBindingBase) mBinding).empText.setVisibility(View.GONE);

                        // Stored before the views are filled, so the pay click can see this
                        // result.
                        orderBean = bean;
                        List<ListFamilyDocBena> listDoctor = bean.listDoctor;
                        // A null or empty doctor list hides the doctor header and leaves the
                        // current rows as they are.
                        if (listDoctor != null && listDoctor.size() > 0) {
                            doctorList.clear();
                            doctorList.addAll(listDoctor);
                            doctorAdapter.notifyDataSetChanged();
                        } else {
                            ((AppointmentDetailBindingBase) mBinding).hintDoctorText.setVisibility(View.GONE);
                        }

                        // Family members follow the same rule: replaced when present, header
                        // hidden when null or empty.
                        List<ListFamilyBean> listFamily = bean.listFamily;
                        if (listFamily != null && listFamily.size() > 0) {
                            familyList.clear();
                            familyList.addAll(listFamily);
                            familyAdapter.notifyDataSetChanged();
                        } else {
                            ((AppointmentDetailBindingBase) mBinding).hintMemberText.setVisibility(View.GONE);
                        }

                        List<TeamPackageBean> listPackageInfo = bean.listPackageInfo;
                        if (listPackageInfo != null && listPackageInfo.size() > 0) {
                            // The packages are appended, not replaced, and then shown in
                            // packageAdapter.
                            packageList.addAll(listPackageInfo);
                            packageAdapter.notifyDataSetChanged();
                            // Joins package names with commas, drops the last comma and cuts to 15
                            // characters plus "..". For example, "A" and "B" give "A,B,", which
                            // becomes "A,B". A 20-character join keeps its first 15 characters.
                            StringBuffer buffer = new StringBuffer();
                            for (TeamPackageBean packageBean : listPackageInfo) {
                                buffer.append(packageBean.packageName);
                                buffer.append(",");
                            }
                            String string = buffer.toString();
                            string = string.substring(0, string.length() - 1);
                            if (string.length() > 15) {
                                string = string.substring(0, 15) + "..";
                            }
                            ((AppointmentDetailBindingBase) mBinding).tcZebra.setHintInfo(string);
                        } else {
                            ((AppointmentDetailBindingBase) mBinding).contentText.setText("服务内容(无)");
                        }

                        ((AppointmentDetailBindingBase) mBinding).durationZebra.setHintInfo(bean.period);
                        ((AppointmentDetailBindingBase) mBinding).doctorZebra.setHintInfo(bean.teamName);

                        // Both dates start empty. If formatting throws, the row shows only the
                        // joining word between two blanks.
                        String start = "", end = "";
                        try {
                            start = dateFormat.format(new Date(bean.effectStartDate));
                            end = dateFormat.format(new Date(bean.effectEndDate));
                        } catch (Exception ignored) {
                        }
                        ((AppointmentDetailBindingBase) mBinding).beginTimeZebra.setHintInfo(start + " 至 " + end);


                        // Both prices must parse. If either fails, neither text is set and the
                        // message is only logged.
                        try {
                            Double price = Double.parseDouble(bean.price);
                            Double originalPrice = Double.parseDouble(bean.originalPrice);
                            ((AppointmentDetailBindingBase) mBinding).priceText.setText(priceFormat.format(price));
                            ((AppointmentDetailBindingBase) mBinding).originPriceText.setText(priceFormat.format(originalPrice) + "元");
                        } catch (Exception e) {
                            LogUtils.logInfo(e.getMessage());
                        }

                        ((AppointmentDetailBindingBase) mBinding).originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        // Maps the order state to the button. Empty, "1", "2" and "6" disable it
                        // and turn it gray with a label. "5" only recolors it orange with the pay
                        // label and does not call setEnabled. Any other value leaves the button as
                        // it was.
                        String state = bean.state;
                        if (TextUtils.isEmpty(state)) {
                            ((AppointmentDetailBindingBase) mBinding).payText.setEnabled(false);
                            ((AppointmentDetailBindingBase) mBinding).payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            ((AppointmentDetailBindingBase) mBinding).payText.setText("未签约");
                        } else if (state.equals("1")) {
                            ((AppointmentDetailBindingBase) mBinding).payText.setEnabled(false);
                            ((AppointmentDetailBindingBase) mBinding).payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            ((AppointmentDetailBindingBase) mBinding).payText.setText("待确认");
                        } else if (state.equals("2")) {
                            ((AppointmentDetailBindingBase) mBinding).payText.setEnabled(false);
                            ((AppointmentDetailBindingBase) mBinding).payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            ((AppointmentDetailBindingBase) mBinding).payText.setText("已支付");
                        } else if (state.equals("5")) {//现在只有这种情况才能支付
                            ((AppointmentDetailBindingBase) mBinding).payText.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                            ((AppointmentDetailBindingBase) mBinding).payText.setText("去支付");
                        } else if (state.equals("6")) {
                            ((AppointmentDetailBindingBase) mBinding).payText.setEnabled(false);
                            ((AppointmentDetailBindingBase) mBinding).payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            ((AppointmentDetailBindingBase) mBinding).payText.setText("已拒绝");
                        }
                    }

                    @Override
                    public void error(String errorMsg) {
                        // A failed load shows the message and closes the page through
                        // finishLayout.
                        dialog.dismiss();
                        toast(errorMsg);
                        finishLayout();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // Dismisses the dialog again on completion; the request may also have
                        // ended through next.
                        dialog.dismiss();
                    }
                });
    }

    private void onFreeOrder() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_doc_order;
    }
}
