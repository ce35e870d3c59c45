/*
 * Collects patient details for an EEG check, creates an order on the server and pays for it.
 * onCreate reads the price passed as "price", styles the promotion text and wires the sex and
 * birth-date pickers. It then prefills the form from the cached user and hospital through
 * fillUserInfo, which is also where user gets set. submitOrder validates the form and creates the
 * order from the hospital, user, name, sex code and birth date. It then passes the returned order
 * number and cost to PayHelper.startPay; once payment returns, PayHelper.queryPayState reports the
 * order's state through PayStateCallback, and the dialog and screen react to each state.
 */
package com.obdavia.hospital.patient.ui.eeg;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PayConfirmBindingBase;
import com.obdavia.hospital.patient.bean.CreateEegOrderBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class EegPayActivity extends BaseActivity<PayConfirmBindingBase> {

    private Hospital hospital;
    private User user;
    private final String vipText = "开通龙支付，尊享";
    private final String priceText = "1.00";
    private final String suffixText = "元体验价！";
    private final String detailText = "查看详情>>";
    /**
     * Stays 0.0 when the activity starts without extras. It is only displayed as the amount due;
     * the charged amount comes from the created order's costValue.
     */
    private double price = 0.00;
    /**
     * Epoch milliseconds, as DateTime takes them. The date picker and fillUserInfo each set this
     * together with ageZebra's text, so a non-empty age field means this holds the chosen date.
     */
    private long birthTimestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hospital = mCacheUtils.getModel(Hospital.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            price = bundle.getDouble("price");
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(vipText).append(priceText).append(suffixText).append(detailText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(mApp, detailText, Toast.LENGTH_SHORT).show();
            }
        };
        // 17 is the combined length of vipText, priceText and suffixText (8 + 4 + 5), so this
        // range is exactly detailText.
        sb.setSpan(clickableSpan, 17, 17 + detailText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorOrange));
        // Two span objects are used because one object set twice on the same text is moved, not
        // duplicated.
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.colorOrange));
        // Characters 8 to 12 are priceText. The "1.00" shown is fixed text and does not follow
        // price.
        sb.setSpan(span, 8, 8 + priceText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(span1, 17, 17 + detailText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mBinding.jhpayIntroText.setText(sb);
        mBinding.jhpayIntroText.setMovementMethod(LinkMovementMethod.getInstance());

        // A double prints with at least one decimal, so a price of 1 shows as "1.0元".
        mBinding.needPayZebra.setHintInfo(price + "元");

        mBinding.tyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });

        mBinding.sexZebra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SimpleListDialog(EegPayActivity.this) {
                    @Override
                    public List<String> getContents() {
                        // These labels are what submitOrder maps to codes: "男" becomes "1" and "女"
                        // becomes "2".
                        String[] sex = {"男", "女"};
                        return Arrays.asList(sex);
                    }

                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        mBinding.sexZebra.setOptionInfo(content);
                    }
                });
            }
        });

        mBinding.ageZebra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialog(EegPayActivity.this) {
                    @Override
                    public String getTitle() {
                        return "选择出生日期";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String date, long timeStamp) {
                        mBinding.ageZebra.setOptionInfo(date);
                        birthTimestamp = timeStamp;
                    }
                });
            }
        });
        fillUserInfo();
    }

    private void submitOrder() {
        String name = mBinding.nameInput.getContent();
        // This local hides the hospital field, which is why the request below uses this.hospital.
        String hospital = mBinding.hospitalInput.getContent();
        String tel = mBinding.telInput.getContent();
        String age = mBinding.ageZebra.getOptionInfo();
        String sex = mBinding.sexZebra.getOptionInfo();
        // Checks run in this order and stop at the first empty field, so each tap shows only one
        // prompt.
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            toast("请选择出生日期");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            toast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(hospital)) {
            toast("请输入检查机构");
            return;
        }
        // The order API expects "1" for male and "2" for female
        if (sex.equals("男")) {
            sex = "1";
        } else if (sex.equals("女")) {
            sex = "2";
        }

        // Joda's DateTime formats in the device's default time zone, so the day sent matches the
        // local day the timestamp falls on.
        String birth = new DateTime(birthTimestamp).toString("yyyy-MM-dd");
        // This one dialog serves order creation, payment and the state query. It is shown only
        // when queryPayState starts.
        HoldOnDialog dialog = new HoldOnDialog(this);
        mApi.createEhReportOrder(this.hospital.hospitalId, user.userId, name, sex, birth)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object ob) {
                        CreateEegOrderBean bean = (CreateEegOrderBean) ob;
                        onOrderCreated(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        dialog.dismiss();
                    }

                    public void onOrderCreated(CreateEegOrderBean orderBean) {
                        final String orderNum = orderBean.orderNum;
                        // Payment uses the order number and costValue from the server's reply, not
                        // the price field.
                        PayHelper.startPay(EegPayActivity.this, mApi, mRxHelper, user.userId, orderNum, orderBean.costValue, "瀚伟心电查询", "ehReport", new CcbPayResultListener() {
                            @Override
                            public void onSuccess(Map<String, String> result) {
                                // The payment client's success callback is not taken as final. The
                                // order's state is requested from the server by order number, and
                                // each reported state is handled below.
                                PayHelper.queryPayState(mApi, mRxHelper, orderNum, new PayStateCallback() {
                                    @Override
                                    public void onStart() {
                                        dialog.show();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        toast("订单支付失败");
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onProcessing() {
                                        toast("支付成功");
                                        finishLayout();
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
                                    public void onError(String msg) {
                                        dialog.dismiss();
                                        toast(msg);
                                        finishLayout();
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String code) {
                                // A failed payment shows the returned code and closes the screen.
                                toast(code);
                                dialog.dismiss();
                                finishLayout();
                            }
                        });
                    }
                });
    }

    private void fillUserInfo() {
        // This is the only place user is assigned, so submitOrder depends on this having run in
        // onCreate.
        user = mCacheUtils.getModel(User.class);
        if (user == null) {
            return;
        }
        mBinding.nameInput.setContent("" + user.trueName);
        String sex = user.gender;
        if (!TextUtils.isEmpty(sex)) {
            // Any non-empty gender other than "1" is shown as female. An empty gender leaves the
            // picker blank.
            mBinding.sexZebra.setOptionInfo(sex.equals("1") ? "男" : "女");
        }
        String birthday = user.birthday;
        // "0" is treated like an empty birthday. Any other value must be a whole number of
        // milliseconds, since Long.parseLong throws otherwise. The display format here differs
        // from the one submitOrder sends, which is built from birthTimestamp.
        if (!TextUtils.isEmpty(birthday) && !birthday.equals("0")) {
            birthTimestamp = Long.parseLong(birthday);
            DateTime dateTime = new DateTime(birthTimestamp);
            String date = dateTime.toString("yyyy年MM月dd日");
            mBinding.ageZebra.setOptionInfo(date);
        }
        mBinding.telInput.setContent(user.mobile);
        // The hospital is read from the cache again here, independent of the field set in
        // onCreate.
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        if (hospital != null) {
            mBinding.hospitalInput.setContent(hospital.hospitalName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eeg_pay;
    }
}
