/*
 * Shows one family-doctor signing order and lets the user pay for it or ask to release it.
 * onCreate reads the order id from the launching intent, wires three lists (doctors, family
 * members, service packages) to adapters over field-held lists, and then calls loadOrderDetail.
 * That request's result fills those lists and the summary rows, and stores the order in orderBean,
 * which the pay button reads later. The order's state string decides which buttons are usable.
 * Payment goes through PayHelper: it starts a CCB payment and, after it returns, polls the order's
 * pay state. Release goes through a reason dialog and an API call, and then broadcasts a
 * ReleaseOrderEvent.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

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
import com.obdavia.hospital.patient.bean.ReleaseOrderEvent;
import com.obdavia.hospital.patient.bean.TeamPackageBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.healthRecord.HealthRecordCategoryActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.ReleasOrderDialog;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FamilyDocOrderActivity extends BaseActivity<AppointmentDetailBindingBase>{
    /**
     * Adapter for the family-member list; it is bound to familyList, so showOrderDetail refills
     * that list in place and then notifies this adapter.
     */
    private FamilyDocOrderAdapter familyAdapter;
    /**
     * Comes from the "orderId" intent extra and is the key for both the detail request and the
     * release request; the activity has to be started with that extra.
     */
    private String orderId;
    /**
     * Cached logged-in user; pay takes its userId.
     */
    private User user;
    private List<ListFamilyBean> familyList = new ArrayList<>();
    private List<ListFamilyDocBena> doctorList = new ArrayList<>();
    private FmOrderServiceAdapter packageAdapter;
    /**
     * Formats the order's start and end dates as year, month and day followed by Chinese unit
     * characters.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Always shows two decimals and at least one integer digit: 12.5 becomes "12.50" and 0.5
     * becomes "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    private FamilyOrderDocAdapter doctorAdapter;
    private List<TeamPackageBean> packageList = new ArrayList<>();
    /**
     * Stays null until the detail request succeeds; until then the pay button's click does
     * nothing.
     */
    private FamilyDocOrderBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        user = mCacheUtils.getModel(User.class);
        Bundle extras = getIntent().getExtras();
        orderId = extras.getString("orderId");
        // The three lists each get a vertical LinearLayoutManager and an adapter that holds a
        // field list, so later clear/addAll calls plus notifyDataSetChanged update them without
        // creating new adapters.
        mBinding.doctorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        doctorAdapter = new FamilyOrderDocAdapter(this, doctorList);
        mBinding.doctorRecycler.setAdapter(doctorAdapter);
        doctorAdapter.setListener(new FamilyOrderDocAdapter.FamilyOrderDocListener() {
            @Override
            public void onPrimaryClick(ListFamilyDocBena docBena, int pos) {

            }

            @Override
            public void onSecondaryClick(ListFamilyDocBena docBena, int pos) {
                // The chat needs an IM user id. With one, a private chat opens, titled with the
                // doctor's name or with the id when the name is null. Without one, a toast says
                // the doctor's login has expired, using "对方" (the other party) when there is no
                // name.
                String imUserId = docBena.imUserId;
                if (!TextUtils.isEmpty(imUserId)) {
                    IM.getInstance().startPrivateChat(FamilyDocOrderActivity.this, imUserId, docBena.doctorName != null ? docBena.doctorName : imUserId, docBena.thumbnailIcon);
                } else {
                    String doctorName = TextUtils.isEmpty(docBena.doctorName) ? "对方" : docBena.doctorName;
                    toast(doctorName + "登陆过期");
                }
            }
        });


        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        familyAdapter = new FamilyDocOrderAdapter(this, familyList);
        mBinding.recyclerView.setAdapter(familyAdapter);
        familyAdapter.setListener(new FamilyDocOrderAdapter.FamilyDocOrderListener() {
            @Override
            public void onPrimaryClick(ListFamilyBean bean) {
                // Opens IdentifyActivity for this family member, marking that it comes from an
                // order screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable("isFromOrder", true);
                bundle.putSerializable("bean", bean);
                go(IdentifyActivity.class, bundle);
            }

            @Override
            public void onSecondaryClick(ListFamilyBean bean) {
                // Copies the family member's fields into a HealthRecordBean, with familyId used as
                // userHealthRecordsId, so HealthRecordCategoryActivity can open that member's
                // records with operation code 3.
                HealthRecordBean recordBean = new HealthRecordBean();
                recordBean.age = bean.age;
                recordBean.name = bean.familyname;
                recordBean.gender = bean.sex;
                recordBean.relation = bean.relation;
                recordBean.userHealthRecordsId = bean.familyId;
                Bundle bundle = new Bundle();
                bundle.putInt("operation", 3);
                bundle.putSerializable("bean", recordBean);
                go(HealthRecordCategoryActivity.class, bundle);
            }
        });

        mBinding.serviceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        packageAdapter = new FmOrderServiceAdapter(this, packageList);
        mBinding.serviceRecycler.setAdapter(packageAdapter);

        mBinding.payText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderBean == null) {
                    return;
                }
                // A missing or unparseable price leaves price at 0.0, so that order takes the
                // zero-price branch below instead of pay.
                Double price = 0.0d;
                try {
                    price = Double.parseDouble(orderBean.price);
                } catch (Exception e) {

                }
                if (price == 0.0d) {
                    payZeroPrice();
                    return;
                }

                // The price is parsed again and formatted to two decimals before it goes to pay,
                // so "30" is sent as "30.00"; any failure here only shows the exception message.
                try {
                    Double formatPrice = Double.parseDouble(orderBean.price);
                    String moneyStr = priceFormat.format(formatPrice);
                    pay(orderBean.order_num, moneyStr);
                } catch (Exception e) {
                    toast(e.getMessage() + "");
                }
            }
        });

        mBinding.cancelQyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog collects a reason, and onCommit sends it with orderId to the release
                // endpoint.
                ReleasOrderDialog dialog = new ReleasOrderDialog(FamilyDocOrderActivity.this);
                dialog.setOnReleaseListener(new ReleasOrderDialog.OnReleaseListener() {
                    @Override
                    public void onCommit(String refuseReasonStr) {
                        mApi.releaseFamilyDoctorOrder(orderId, refuseReasonStr)
                                .compose(mRxHelper.apply())
                                .subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void next(Void value) {
                                        handleResult(value);
                                    }

                                    @Override
                                    public void subscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void error(String errorMsg) {
                                        toast(errorMsg);
                                    }

                                    @Override
                                    public void complete() {
                                        super.complete();
                                        EventBus.getDefault().post(new ReleaseOrderEvent());
                                        toast("提交成功");
                                        dialog.dismiss();
                                        finishLayout();
                                    }

                                    public void handleResult(Void aBoolean) {

                                    }
                                });
                    }
                });
            }
        });

        loadOrderDetail();
    }

    /**
     * Starts a CCB payment for orderNum with the formatted amount and the fixed subject "家庭医生服务"
     * (family doctor service). A failure from the payment SDK shows its state text and closes the
     * screen. After the SDK returns success, the server-side pay state is polled through
     * queryPayState.
     */
    private void pay(String orderNum, String price) {
        // Created here, but it is shown only when the state query calls onStart; the other
        // callbacks dismiss it.
        HoldOnDialog holdOnDialog = new HoldOnDialog(FamilyDocOrderActivity.this);
        PayHelper.startPay(this, mApi, mRxHelper, user.userId, orderNum, "" + price, "家庭医生服务", "", new CcbPayResultListener() {
            @Override
            public void onFailed(String state) {
                toast(state);
                holdOnDialog.dismiss();
                finishLayout();
            }

            @Override
            public void onSuccess(Map<String, String> PosReturn) {
                // Each PayStateCallback branch shows its own message. onError also closes the
                // screen, and onProcessing is the branch that opens MainActivity and finishes this
                // activity.
                PayHelper.queryPayState(mApi, mRxHelper, orderNum, new PayStateCallback() {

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
                    public void onError(String msg) {
                        holdOnDialog.dismiss();
                        toast(msg);
                        finishLayout();
                    }

                    @Override
                    public void onSuccess() {
                        toast("订单支付失败");
                        holdOnDialog.dismiss();
                    }

                    @Override
                    public void onProcessing() {
                        toast("支付成功");
                        go(MainActivity.class);
                        finish();
                    }
                });
            }
        });
    }

    private void payZeroPrice() {

    }

    /**
     * Fetches the order by orderId. A wait dialog is shown when the subscription starts and
     * dismissed on data, error or completion. An error shows the message and closes the screen,
     * since there is no order to display.
     */
    private void loadOrderDetail() {
        HoldOnDialog holdOnDialog = new HoldOnDialog(FamilyDocOrderActivity.this);
        mApi.getFamilyUserOrderInfoV1(orderId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<FamilyDocOrderBean>() {
                    @Override
                    public void next(FamilyDocOrderBean value) {
                        showOrderDetail(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    @Override
                    public void error(String errorMsg) {
                        holdOnDialog.dismiss();
                        toast(errorMsg);
                        finishLayout();
                    }

                    // Fills the screen from one order response. Empty or null doctor and member
                    // lists hide their section hints instead of updating the adapters.
                    public void showOrderDetail(FamilyDocOrderBean value) {
                        holdOnDialog.dismiss();
                        mBinding.empText.setVisibility(View.GONE);
                        orderBean = value;
                        // The doctor and member lists are cleared before the new items are added,
                        // so they reflect only this response.
                        List<ListFamilyDocBena> doctors = value.listDoctor;
                        if (doctors != null && doctors.size() > 0) {
                            doctorList.clear();
                            doctorList.addAll(doctors);
                            doctorAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.hintDoctorText.setVisibility(View.GONE);
                        }

                        List<ListFamilyBean> families = value.listFamily;
                        if (families != null && families.size() > 0) {
                            familyList.clear();
                            familyList.addAll(families);
                            familyAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.hintMemberText.setVisibility(View.GONE);
                        }

                        List<TeamPackageBean> packages = value.listPackageInfo;
                        if (packages != null && packages.size() > 0) {
                            packageList.addAll(packages);
                            packageAdapter.notifyDataSetChanged();

                            // Joins the package names into one hint. For "A,B," the trailing comma
                            // is cut off, giving "A,B". When the result is longer than 15
                            // characters, the first 15 characters of the joined string are kept
                            // and ".." is appended.
                            StringBuffer sb = new StringBuffer();
                            for (TeamPackageBean bean : packages) {
                                sb.append(bean.packageName);
                                sb.append(",");
                            }
                            String temp = sb.toString();
                            String textHint = temp.substring(0, temp.length() - 1);
                            if (textHint.length() > 15) {
                                textHint = temp.substring(0, 15) + "..";
                            }
                            mBinding.tcZebra.setHintInfo(textHint);
                        } else {
                            mBinding.contentText.setText("服务内容(无)");
                        }
                        String nums = value.period;
                        mBinding.durationZebra.setHintInfo(nums);
                        String teamName = value.teamName;
                        // Team names longer than 15 characters are cut to their first 13
                        // characters plus "..", so a 20-character name shows as 15 characters.
                        if (!TextUtils.isEmpty(teamName) && teamName.length() > 15) {
                            teamName = teamName.substring(0, 13) + "..";
                        }
                        mBinding.doctorZebra.setHintInfo(teamName);

                        String dateStart = "";
                        String dateEnd = "";
                        // If formatting throws, whatever was formatted before the failure is kept
                        // and the rest stays empty, so the row can read just " 至 " (to) with
                        // nothing on either side.
                        try {
                            dateStart = dateFormat.format(new Date(value.effectStartDate));
                            dateEnd = dateFormat.format(new Date(value.effectEndDate));
                        } catch (Exception e) {

                        }
                        mBinding.beginTimeZebra.setHintInfo(dateStart + " 至 " + dateEnd);

                        // Both price labels are set only if both prices parse; one bad value
                        // leaves both labels unchanged and only logs the exception.
                        try {
                            Double price = Double.parseDouble(value.price);
                            Double originPrice = Double.parseDouble(value.originalPrice);
                            mBinding.priceText.setText(priceFormat.format(price));
                            mBinding.originPriceText.setText(priceFormat.format(originPrice) + "元");
                        } catch (Exception e) {
                            LogUtils.logInfo(e.getMessage());
                        }
                        // Draws the original price with a strike-through so it reads as the price
                        // before the discount.
                        mBinding.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        // Maps the order state to the pay button and the release section. Empty,
                        // "1", "2" and "6" disable a grey pay button labelled not signed, awaiting
                        // confirmation, paid and refused; "2" also shows the signed section. "5"
                        // makes it orange with "去支付" (go pay) and leaves its enabled state as it
                        // is. "7" shows release under review and disables the release button. "8"
                        // shows released and hides that button. Any other value changes none of
                        // these views.
                        String statu = value.state;
                        if (TextUtils.isEmpty(statu)) {
                            mBinding.payText.setEnabled(false);
                            mBinding.payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mBinding.payText.setText("未签约");
                        } else if (statu.equals("1")) {
                            mBinding.payText.setEnabled(false);
                            mBinding.payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mBinding.payText.setText("待确认");
                        } else if (statu.equals("2")) {
                            mBinding.payText.setEnabled(false);
                            mBinding.payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mBinding.payText.setText("已支付");
                            mBinding.qySuccessLayout.setVisibility(View.VISIBLE);
                        } else if (statu.equals("5")) {
                            mBinding.payText.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                            mBinding.payText.setText("去支付");
                        } else if (statu.equals("6")) {
                            mBinding.payText.setEnabled(false);
                            mBinding.payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mBinding.payText.setText("已拒绝");
                        } else if (statu.equals("7")) {
                            mBinding.qySuccessLayout.setVisibility(View.VISIBLE);
                            mBinding.jyStatuText.setText("解除签约提交审核中..");
                            mBinding.cancelQyText.setEnabled(false);
                            mBinding.cancelQyText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        } else if (statu.equals("8")) {
                            mBinding.qySuccessLayout.setVisibility(View.VISIBLE);
                            mBinding.jyStatuText.setText("已解除签约");
                            mBinding.cancelQyText.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void complete() {
                        super.complete();
                        holdOnDialog.dismiss();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_doc_order;
    }
}
