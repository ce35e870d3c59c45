/*
 * Collects patient details and a chosen follow-up slot for an offline reconsultation with one
 * doctor, creates the order, then either treats a zero cost as paid or runs the payment flow.
 * onCreate fills the form from the cached User and the doctorId and doctorName extras. The time
 * field opens the schedule list, and the slot picked two screens later returns through
 * onNewIntent, which stores it in selectedTime and displays it. submitReconsult validates the form
 * and selectedTime before calling createOfflineCureOrder, and startPayment reads the cost from
 * selectedTime, so a slot must be chosen before paying can proceed. Every network subscription is
 * added to mCompositeDisposable from the base class.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PatientInfoBinding;
import com.obdavia.hospital.patient.bean.OfflineReconsultDetailTime;
import com.obdavia.hospital.patient.bean.OrderNumBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 填写就诊人信息（填写信息+预约信息+确认支付）
 */
public class OffLineReConsultActivity extends BaseActivity<PatientInfoBinding> {

    /**
     * Set only in onNewIntent; while it is null, submitReconsult stops at the slot check and sends
     * no order.
     */
    private OfflineReconsultDetailTime selectedTime;
    /**
     * Rebuilt on every showTime call with a month-and-day pattern.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Empty by default; Bundle.getString returns null when the key is absent, so a missing extra
     * leaves this null rather than empty.
     */
    private String doctorId = "";
    private String doctorName = "";
    /**
     * Read from the cache in onCreate; loadUserInfo and the order request dereference it without a
     * null check.
     */
    private User user;

    /**
     * 从时间列表中选择时间后更新界面
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The returned extra is assigned before the null check, so an intent that has extras but
        // no "bean" clears any earlier selection while leaving the old labels on screen.
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            selectedTime = (OfflineReconsultDetailTime) bundle.getSerializable("bean");
            if (selectedTime != null) {
                // Once a slot exists, the time field's option text switches to the edit label.
                mBinding.timeField.setOptionInfo("修改");
                showTime(selectedTime);
            }
        }
    }

    private void showTime(OfflineReconsultDetailTime time) {
        dateFormat = new SimpleDateFormat("MM月dd日");
        mBinding.fztimeLayout.setVisibility(View.VISIBLE);
        // Any exception thrown here, including from equals in the label lookups when weekDay or
        // cureType is null, is swallowed, which can leave the slot labels only partly filled.
        try {
            // cureDate is treated as epoch milliseconds, so 0 formats as the first day of 1970 in
            // the device time zone.
            mBinding.dateText.setText(dateFormat.format(new Date(time.cureDate)));
            mBinding.weekText.setText(getWeekDayName(time.weekDay));
            mBinding.timeText.setText(getCureTypeName(time.cureType));

            // Start and end are joined with " - ", and length and cost get minute and yuan
            // suffixes, so 30 and "50" display as "30分钟" and "50元".
            mBinding.starTimeField.setHintInfo(time.startCureTime + " - " + time.endCureTime);
            mBinding.durationField.setHintInfo(time.cureLength + "分钟");
            mBinding.costField.setHintInfo(time.cureCost + "元");
            String address = time.cureAddress;
            // Address and remark replace the hint only when non-empty; otherwise the field keeps
            // whatever hint it already had.
            if (!TextUtils.isEmpty(address)) {
                mBinding.addressField.setHintInfo(address);
            }

            String remark = time.remark;
            if (!TextUtils.isEmpty(remark)) {
                mBinding.remarkField.setHintInfo(remark);
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = mCacheUtils.getModel(User.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            doctorId = extras.getString("doctorId");
            doctorName = extras.getString("doctorName");
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        // Numeric and phone keyboards for age and mobile; they do not validate what is typed.
        mBinding.ageField.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.telField.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.doctorField.setHintInfo(doctorName);

        // The two fixed options are the only text values that submitReconsult maps to the gender
        // codes 1 and 2.
        mBinding.sexField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SimpleListDialog(OffLineReConsultActivity.this){
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String result, int id) {
                        mBinding.sexField.setOptionInfo(result);
                    }
                });
            }
        });

        // 选择复诊时间
        mBinding.timeField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("doctorId", doctorId);
                go(OffLineReconsultTimeListActivity.class, bundle);
            }
        });

        mBinding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReconsult();
            }
        });

        // Runs after the listeners are set, so the cached profile prefills the form before the
        // user edits it.
        loadUserInfo();
    }

    private void loadUserInfo() {
        mBinding.nameField.setContent(user.trueName);
        String birthday = user.birthday;
        if (!TextUtils.isEmpty(birthday)) {
            // The birthday string is parsed as epoch milliseconds.
            long timeInMillis = Long.parseLong(birthday);
            int birthY = new DateTime(timeInMillis).getYear();
            int nowY = DateTime.now().getYear();
            // Age is a plain year difference that ignores month and day: a birth year Y and a
            // current year Y+30 give "30" even before the birthday. Math.abs keeps the value
            // non-negative when the birth year is in the future.
            mBinding.ageField.setContent("" + Math.abs(nowY - birthY));
        }
        mBinding.telField.setContent(user.mobile);
        String gender = user.gender;
        // Gender "1" selects male and "2" female; any other value leaves the sex field empty, so
        // the user must pick one before submitting.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("1"))
                mBinding.sexField.setOptionInfo("男");

            if (gender.equals("2"))
                mBinding.sexField.setOptionInfo("女");


        }
    }

    /**
     * Checks name, sex, age, phone and slot in that order; the first failing check shows its toast
     * and returns before any request is made.
     */
    private void submitReconsult() {
        String userName = mBinding.nameField.getContent();
        String userSex = mBinding.sexField.getOptionInfo();
        String userAge = mBinding.ageField.getContent();
        String userMobile = mBinding.telField.getContent();


        if (TextUtils.isEmpty(userName)) {
            toast("请输入姓名");
            return;
        }


        if (TextUtils.isEmpty(userSex)) {
            toast("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(userAge)) {
            toast("请输入年龄");
            return;
        }

        if (!StringUtils.isPhoneNo(userMobile)) {
            toast("请输入正确的电话号码");
            return;
        }

        if (selectedTime == null) {
            toast("请选择预约复诊时间");
            return;
        }

        // cureDate and cureType come from the chosen slot, and age is sent as the raw string.
        // userSex reuses the 1 and 2 codes from loadUserInfo, and the key is omitted if the text
        // is neither option.
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("userId", user.userId);
        map.put("cureDate", selectedTime.cureDate);
        map.put("cureType", selectedTime.cureType);
        map.put("userName", userName);
        map.put("userAge", userAge);
        if (userSex.equals("男")) map.put("userSex", 1);
        else if (userSex.equals("女")) map.put("userSex", 2);
        map.put("userMobile", userMobile);
        // On success the returned order number goes to startPayment; on error only the message is
        // shown and the form stays open.
        mApi.createOfflineCureOrder(map)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<OrderNumBean>() {
                    @Override
                    public void next(OrderNumBean o) {
                        startPayment(o);
                    }

                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * An empty cost does nothing. A cost of zero skips payment and goes straight to the service
     * list with "service" set to true. Any other cost starts PayHelper.startPay with the order
     * number, cost and type code "3". A cost that fails to parse is caught below and its message
     * shown.
     */
    private void startPayment(OrderNumBean bean) {
        try {
            // 获取价格
            String cureCost = selectedTime.cureCost;
            if (!TextUtils.isEmpty(cureCost)) {
                // Numeric comparison, so "0" and "0.00" both parse to 0.0 and take the free path.
                if (Double.parseDouble(cureCost) == 0) {
                    toast("订单支付成功");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("service", true);
                    goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                    finish();
                } else {
                    final String orderNum = bean.order_num;
                    // 启动支付
                    final HoldOnDialog dialog = new HoldOnDialog(this);
                    PayHelper.startPay(this, mApi, mRxHelper, user.userId, orderNum, "" + selectedTime.cureCost, "预约线下复诊", "3", new CcbPayResultListener() {
                        @Override
                        public void onSuccess(Map<String, String> answer) {
                            // After the gateway reports success, the order state is queried from
                            // the server. onSuccess, onProcessing and onError dismiss the dialog,
                            // open the service list and finish; onCancelled and onTimeout only
                            // dismiss and toast, leaving the user on this form.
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

                        @Override
                        public void onFailed(String error) {
                            // A gateway failure also leaves for the service list and finishes, so
                            // the order is not retried from this screen.
                            toast(error);
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("service", true);
                            goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                            finish();
                        }
                    });
                }

            }
        } catch (Exception e) {
            // Catches parse errors from the cost and any exception thrown while starting payment,
            // showing only the message.
            toast(e.getMessage());
        }
    }

    /**
     * "1", "2" and "3" map to morning, afternoon and evening; any other value keeps the morning
     * default, and a null argument throws from equals.
     */
    private String getCureTypeName(String curType) {
        String typeName = "上午";
        if (curType.equals("1")) {
            typeName = "上午";
        } else if (curType.equals("2")) {
            typeName = "下午";
        }

        if (curType.equals("3")) {
            typeName = "晚上";
        }
        return typeName;
    }

    /**
     * "1" through "7" map to Monday through Sunday; any other value falls back to Monday.
     */
    private String getWeekDayName(String weekDay) {
        String weekDayName = "星期一";
        if (weekDay.equals("1")) {
            weekDayName = "星期一";
        } else if (weekDay.equals("2")) {
            weekDayName = "星期二";
        } else if (weekDay.equals("3")) {
            weekDayName = "星期三";
        } else if (weekDay.equals("4")) {
            weekDayName = "星期四";
        } else if (weekDay.equals("5")) {
            weekDayName = "星期五";
        } else if (weekDay.equals("6")) {
            weekDayName = "星期六";
        } else if (weekDay.equals("7")) {
            weekDayName = "星期日";
        }
        return weekDayName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_off_line_re_consult;
    }
}
