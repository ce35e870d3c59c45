/*
 * Loads one family doctor signing order by the "orderId" extra and fills the screen with its
 * doctors, family members, service packages, period, team name, effective dates and prices. It
 * then sets the pay button and the release section from the order's state code. The three lists
 * are fields shared with their adapters, so loadOrder fills them and notifies the adapters. The
 * loaded order is kept so that a pay tap can read its price and order number and either call
 * onFreeOrder or hand a two-decimal amount to PayHelper. Releasing the agreement sends a reason to
 * the server, posts a ReleaseOrderEvent and closes the screen once the request completes.
 */
package com.obdavia.hospital.patient.ui.frfd;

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
import com.obdavia.hospital.patient.binding.ConsultDetailBinding;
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

public class FamilyDocOrderActivity extends BaseActivity<ConsultDetailBinding> {

    private User user;
    private FamilyDocOrderAdapter familyAdapter;
    private FamilyOrderDocAdapter doctorAdapter;
    private FmOrderServiceAdapter packageAdapter;
    private String orderId;
    /**
     * Null until loadOrder's response arrives; the pay click returns early while it is null.
     */
    private FamilyDocOrderBean order;
    private List<ListFamilyBean> families = new ArrayList<>();
    private List<ListFamilyDocBena> doctors = new ArrayList<>();
    /**
     * Formats the effective start and end dates as year, month and day, using the default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Always two decimal places and at least one integer digit: 12.5 gives "12.50", 0.5 gives
     * "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    private List<TeamPackageBean> packages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frfd_activity_family_doc_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        user = mCacheUtils.getModel(User.class);
        // The starting intent must carry extras with "orderId"; every request on this screen uses
        // this id.
        orderId = getIntent().getExtras().getString("orderId");

        mBinding.doctorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        doctorAdapter = new FamilyOrderDocAdapter(this, doctors);
        mBinding.doctorList.setAdapter(doctorAdapter);
        doctorAdapter.setListener(new FamilyOrderDocAdapter.FamilyOrderDocListener() {
            @Override
            public void onPrimaryClick(ListFamilyDocBena bena, int index) {

            }

            @Override
            public void onSecondaryClick(ListFamilyDocBena bena, int index) {
                // Opens a private chat only when the doctor has an IM account id, and uses that id
                // as the title when the name is null. Without an id, a toast says the login has
                // expired, naming the doctor or a generic other party.
                String account = bena.imUserId;
                if (!TextUtils.isEmpty(account)) {
                    IM.getInstance().startPrivateChat(FamilyDocOrderActivity.this, account, bena.doctorName != null ? bena.doctorName : account, bena.thumbnailIcon);
                } else {
                    String name = TextUtils.isEmpty(bena.doctorName) ? "对方" : bena.doctorName;
                    toast(name + "登陆过期");
                }
            }
        });

        mBinding.roomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        familyAdapter = new FamilyDocOrderAdapter(this, families);
        mBinding.roomList.setAdapter(familyAdapter);
        familyAdapter.setListener(new FamilyDocOrderAdapter.FamilyDocOrderListener() {
            @Override
            public void onPrimaryClick(ListFamilyBean bean) {
                Bundle args = new Bundle();
                // Flags the identity screen as opened from an order and passes the family member
                // to it.
                args.putSerializable("isFromOrder", true);
                args.putSerializable("bean", bean);
                go(IdentifyActivity.class, args);
            }

            @Override
            public void onSecondaryClick(ListFamilyBean bean) {
                // Copies the family member into a HealthRecordBean, with familyId as the record
                // id, so the health record screen can open for that person with operation 3.
                HealthRecordBean b = new HealthRecordBean();
                b.age = bean.age;
                b.name = bean.familyname;
                b.gender = bean.sex;
                b.relation = bean.relation;
                b.userHealthRecordsId = bean.familyId;

                Bundle args = new Bundle();
                args.putInt("operation", 3);
                args.putSerializable("bean", b);
                go(HealthRecordCategoryActivity.class, args);
            }
        });

        //套餐包
        mBinding.serviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        packageAdapter = new FmOrderServiceAdapter(this, packages);
        mBinding.serviceList.setAdapter(packageAdapter);

        //支付
        mBinding.payText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the order has loaded.
                if (order == null) return;
                Double price = 0.0;
                // A price that is null or not numeric stays 0.0 here, so it takes the same branch
                // as a real zero price.
                try {
                    price = Double.parseDouble(order.price);
                } catch (Exception e) {
                }
                if (price == 0.0) {
                    onFreeOrder();
                } else {
                    // Any nonzero price is parsed again and formatted, e.g. "30" becomes "30.00",
                    // before payOrder; a failure shows the exception message as a toast.
                    try {
                        Double prcie = Double.parseDouble(order.price);
                        String orderPrice = priceFormat.format(prcie);
                        payOrder(order.order_num, orderPrice);
                    } catch (Exception e) {
                        toast("" + e.getMessage());
                    }
                }
            }
        });

        //关闭协议
        mBinding.cancelQyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog collects a reason, which is sent with orderId to release the
                // agreement.
                ReleasOrderDialog dialog = new ReleasOrderDialog(FamilyDocOrderActivity.this);
                dialog.setOnReleaseListener(new ReleasOrderDialog.OnReleaseListener() {
                    @Override
                    public void onCommit(String content) {
                        mApi.releaseFurongOrder(orderId, content).compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
                            @Override
                            public void subscribe(Disposable disposable) {
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void next(Void aVoid) {
                                onSuccess(aVoid);
                            }

                            public void onSuccess(Void aVoid) {

                            }

                            @Override
                            public void error(String message) {
                                toast(message);
                            }

                            @Override
                            public void complete() {
                                super.complete();
                                EventBus.getDefault().post(new ReleaseOrderEvent());
                                toast("提交成功");
                                dialog.dismiss();
                                finishLayout();
                            }
                        });
                    }
                });
            }
        });
        loadOrder();
    }

    /**
     * Starts the payment through PayHelper with the user id, order number and two-decimal price
     * string. When the payment SDK reports success, the order's pay state is queried from the
     * server with the same order number. A single HoldOnDialog is shown when that query starts and
     * is dismissed on every outcome except onProcessing, which instead opens MainActivity and
     * finishes this screen.
     */
    private void payOrder(String id, String price) {
        final HoldOnDialog loadingDialog = new HoldOnDialog(this);
        PayHelper.startPay(this, mApi, mRxHelper, user.userId, id, price + "", "家庭医生服务", "", new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                PayHelper.queryPayState(mApi, mRxHelper, id, new PayStateCallback() {

                    @Override
                    public void onSuccess() {
                        toast("订单支付失败");
                        loadingDialog.dismiss();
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
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onTimeout() {
                        toast("该订单退款申请成功");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    // A failed pay-state query dismisses the dialog, shows the error and leaves
                    // the screen.
                    @Override
                    public void onError(String error) {
                        loadingDialog.dismiss();
                        toast(error);
                        finishLayout();
                    }
                });
            }

            @Override
            public void onFailed(String s) {
                toast(s);
                loadingDialog.dismiss();
                finishLayout();
            }
        });
    }

    /**
     * Fetches the order by orderId with a blocking dialog shown from subscription. On error, the
     * message is shown and the screen closes, since it has nothing to display without the order.
     */
    private void loadOrder() {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        mApi.getFurongFamilyUserOrderInfo(orderId)
                .compose(mRxHelper.<FamilyDocOrderBean>apply())
                .subscribe(new RxObserver<FamilyDocOrderBean>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        dialog.show();
                    }

                    @Override
                    public void next(FamilyDocOrderBean familyDocOrderBean) {
                        showOrder(familyDocOrderBean);
                    }

                    public void showOrder(FamilyDocOrderBean bean) {
                        dialog.dismiss();
                        // Hides the empty-state placeholder as soon as any order arrives.
                        mBinding.empText.setVisibility(View.GONE);
                        order = bean;
                        List<ListFamilyDocBena> docList = bean.listDoctor;
                        // A null or empty doctor list keeps the current rows and hides the doctor
                        // heading; the family list below follows the same rule.
                        if (docList != null && docList.size() > 0) {
                            doctors.clear();
                            doctors.addAll(docList);
                            doctorAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.hintDoctorText.setVisibility(View.GONE);
                        }

                        List<ListFamilyBean> familyList = bean.listFamily;
                        if (familyList != null && familyList.size() > 0) {
                            families.clear();
                            families.addAll(familyList);
                            familyAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.hintMemberText.setVisibility(View.GONE);
                        }

                        List<TeamPackageBean> packageList = bean.listPackageInfo;
                        if (packageList != null && packageList.size() > 0) {
                            packages.addAll(packageList);
                            packageAdapter.notifyDataSetChanged();
                            // Joins the package names with commas and drops the trailing comma, so
                            // "A" and "B" give "A,B," and then "A,B". Past 15 characters the text
                            // is cut to 15 plus "..", so at most 17 characters are shown.
                            StringBuffer sb = new StringBuffer();
                            for (TeamPackageBean packageBean : packageList) {
                                sb.append(packageBean.packageName);
                                sb.append(",");
                            }
                            String info = sb.toString();
                            info = info.substring(0, info.length() - 1);
                            if (info.length() > 15) {
                                info = info.substring(0, 15) + "..";
                            }
                            mBinding.tcZebra.setHintInfo(info);
                        } else {
                            // With no packages, the section title says there is no service content
                            // and the package hint is left as laid out.
                            mBinding.tvMain.setText("服务内容(无)");
                        }

                        mBinding.durationZebra.setHintInfo(bean.period);
                        String teamName = bean.teamName;
                        // Names longer than 15 characters are cut to 13 plus "..", 15 in all; a
                        // 20-character name shows its first 13 characters and two dots. Null or
                        // empty names pass through unchanged.
                        if (!TextUtils.isEmpty(teamName) && teamName.length() > 15) {
                            teamName = teamName.substring(0, 13) + "..";
                        }
                        mBinding.doctorZebra.setHintInfo(teamName);

                        String beginDate = "";
                        String endDate = "";
                        // A date that fails to convert leaves its side empty, so the hint can read
                        // just the separator between two blanks.
                        try {
                            beginDate = dateFormat.format(new Date(bean.effectStartDate));
                            endDate = dateFormat.format(new Date(bean.effectEndDate));
                        } catch (Exception e) {
                        }
                        mBinding.beginTimeZebra.setHintInfo(beginDate + " 至 " + endDate);
                        Double price = 0.0;
                        Double originPrice = 0.0;
                        // Both prices are parsed in one try, so a bad original price also skips
                        // setting the current price text; the failure is only logged.
                        try {
                            price = Double.parseDouble(bean.price);
                            originPrice = Double.parseDouble(bean.originalPrice);

                            mBinding.priceText.setText(priceFormat.format(price));
                            mBinding.originPriceText.setText(priceFormat.format(originPrice) + "元");
                        } catch (Exception e) {
                            LogUtils.logInfo(e.getMessage());
                        }
                        // The strike-through flag is set whether or not the prices parsed, marking
                        // originPriceText as the original price.
                        mBinding.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        String state = bean.state;
                        // Empty, "1", "2" and "6" disable and gray the pay button with a
                        // not-signed, pending, paid or rejected label. "5" makes it orange with a
                        // go-pay label and leaves it enabled as laid out. "2", "7" and "8" show
                        // the signed section: "7" grays the release button as under review and "8"
                        // hides it as released. Any other code changes nothing.
                        if (TextUtils.isEmpty(state)) {
                            mBinding.payText.setEnabled(false);
                            mBinding.payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mBinding.payText.setText("未签约");
                        } else if (state.equals("1")) {
                            mBinding.payText.setEnabled(false);
                            mBinding.payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mBinding.payText.setText("待确认");
                        } else if (state.equals("2")) {
                            mBinding.payText.setEnabled(false);
                            mBinding.payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mBinding.payText.setText("已支付");
                            mBinding.qySuccessLayout.setVisibility(View.VISIBLE);
                        } else if (state.equals("5")) {
                            mBinding.payText.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                            mBinding.payText.setText("去支付");
                        } else if (state.equals("6")) {
                            mBinding.payText.setEnabled(false);
                            mBinding.payText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                            mBinding.payText.setText("已拒绝");
                        } else if (state.equals("7")) {
                            mBinding.qySuccessLayout.setVisibility(View.VISIBLE);
                            mBinding.statusText.setText("解除签约提交审核中..");
                            mBinding.cancelQyText.setEnabled(false);
                            mBinding.cancelQyText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        } else if (state.equals("8")) {
                            mBinding.qySuccessLayout.setVisibility(View.VISIBLE);
                            mBinding.statusText.setText("已解除签约");
                            mBinding.cancelQyText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String message) {
                        dialog.dismiss();
                        toast(message);
                        finishLayout();
                    }

                    @Override
                    public void complete() {
                        // Dismisses again so the dialog also closes when the stream completes
                        // without an item.
                        super.complete();
                        dialog.dismiss();
                    }
                });
    }

    private void onFreeOrder() {

    }
}
