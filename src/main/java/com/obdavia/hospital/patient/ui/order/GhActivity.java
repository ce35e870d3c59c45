/*
 * Builds a booking form for one doctor on one day and submits it, paying when the booking has a
 * cost. The doctor and the day arrive as the "doc" and "time" Intent extras; the user and the
 * hospital come from the cache. onCreate fills the header and patient fields, wires the horizontal
 * slot list, the submit button and the sex picker, then calls loadSlots. loadSlots fetches that
 * day's slots and preselects the first one through selectSlot, which stores selectedSlot, the
 * state that submit reads. submitOrder checks the form, posts the booking map and, when the
 * returned cost is nonzero, hands the order number to PayHelper to pay and then query the pay
 * state.
 */
package com.obdavia.hospital.patient.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.TreatTimeAdapter;
import com.obdavia.hospital.patient.binding.RecordFormBinding;
import com.obdavia.hospital.patient.bean.GhTimeBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WLGhSuccessBean;
import com.obdavia.hospital.patient.bean.WLdocBean;
import com.obdavia.hospital.patient.bean.WLghBean;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class GhActivity extends BaseActivity<RecordFormBinding> {

    /**
     * Cached user that supplies the default name, mobile and gender, and the userId sent with the
     * booking and the payment.
     */
    private User user;
    private Hospital hospital;
    /**
     * Doctor from the "doc" extra; its id, name, position and department fill the header and the
     * booking map.
     */
    private WLdocBean doctor;
    /**
     * Day from the "time" extra; its dateTime, read by Joda as epoch milliseconds, gives the shown
     * date, the date used to load slots and the treatDate sent.
     */
    private GhTimeBean timeSlot;

    private TreatTimeAdapter adapter;
    /**
     * Shared with TreatTimeAdapter and changed in place (cleared and refilled), so the adapter
     * always reads this same list object.
     */
    private List<WLghBean> slots = new ArrayList<>();

    /**
     * Null until a slot is loaded or tapped; the submit handler refuses to continue while it is
     * null.
     */
    private WLghBean selectedSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        hospital = mCacheUtils.getModel(Hospital.class);

        mBinding.titleBar.setOnTitleBarListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            doctor = (WLdocBean) bundle.getSerializable("doc");
            timeSlot = (GhTimeBean) bundle.getSerializable("time");
        }

        long dataTime = timeSlot.dateTime;
        // Uses the device default time zone; the date is shown with Chinese year, month and day
        // characters, followed by the weekday name.
        DateTime dateTime = new DateTime(dataTime);
        String time = dateTime.toString("yyyy年MM月dd日");
        mBinding.timeText.setText(time + " " + weekdayName(dateTime));// 日期 + 星期
        mBinding.nameText.setText(doctor.doctor_name);
        mBinding.positionText.setText(doctor.pos_name);
        mBinding.departmentText.setText(doctor.dep_name);
        mBinding.nameInput.setContent(user.trueName);
        mBinding.telInput.setContent(user.mobile);

        // Only the codes "1" and "2" set the picker; an empty or other value leaves it unset, so
        // submitOrder will ask the user to choose.
        String gender = user.gender;// 1男  2女
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("1")) {
                mBinding.sexView.setOptionInfo("男");
            } else if (gender.equals("2")) {
                mBinding.sexView.setOptionInfo("女");
            }
        }

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TreatTimeAdapter(this, slots);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int index = holder.getAdapterPosition();
                // Exactly one slot, the tapped index, ends with isSelected true; the adapter is
                // redrawn before the selection is recorded.
                for (int i = 0; i < slots.size(); i++) {
                    slots.get(i).isSelected = (i == index);
                }
                adapter.notifyDataSetChanged();

                selectSlot(slots.get(index));
            }
        });

        // 提交预约：校验余号后提交订单
        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedSlot == null) {
                    toast("获取挂号信息失败，请稍后再试");
                    return;
                }
                // The remaining count arrives as a string: "0" gives the no-source toast and "3"
                // proceeds to submitOrder. A non-numeric value throws NumberFormatException, and
                // its message is shown by the catch below.
                String courceNumber = selectedSlot.courceNumber;// 当前点选的这个时间段的余号
                try {
                    int number = Integer.parseInt(courceNumber);
                    if (number < 1) {
                        toast("暂无号源");
                        return;
                    }
                    submitOrder();
                } catch (Exception e) {
                    // The try also wraps submitOrder, so any exception raised while the request is
                    // built is shown as a toast instead of escaping the click handler.
                    toast(e.getMessage());
                }
            }
        });

        mBinding.sexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two labels offered here are the exact strings submitOrder compares against,
                // so they must stay in step with that check.
                new SimpleListDialog(GhActivity.this) {

                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }

                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        mBinding.sexView.setOptionInfo(content);
                    }
                });
            }
        });

        // Runs last, after the adapter is attached, because onSlotsLoaded notifies that adapter.
        loadSlots();
    }

    /**
     * Checks name, phone, age and then sex, stopping with a toast at the first one that is
     * missing. The sex label is mapped back to the same 1/2 codes that onCreate reads from the
     * user's gender.
     */
    private void submitOrder() {
        String name = mBinding.nameInput.getContent();
        if (TextUtils.isEmpty(name)) {
            toast("请输入名字");
            return;
        }
        String tel = mBinding.telInput.getContent();
        if (TextUtils.isEmpty(tel)) {
            toast("请输入联系电话");
            return;
        }
        String age = mBinding.ageInput.getContent();
        if (TextUtils.isEmpty(age)) {
            toast("请输入年龄");
            return;
        }
        String gender = mBinding.sexView.getOptionInfo();
        if (!gender.equals("男") && !gender.equals("女")) {
            toast("请选择性别");
            return;
        }
        int sex;
        if (gender.equals("男")) {
            sex = 1;
        } else {
            sex = 2;
        }

        // Every value is turned into a String by concatenation, so a null field is sent as the
        // text "null".
        HashMap<String, String> map = new HashMap<>();
        map.put("doctorId", "" + doctor.doctor_id);
        map.put("hospitalId", "" + hospital.hospitalId);
        map.put("doctorName", "" + doctor.doctor_name);
        map.put("posName", "" + doctor.pos_name);
        map.put("depName", "" + doctor.dep_name);
        map.put("userId", "" + user.userId);
        map.put("depId", "" + doctor.dep_id);
        map.put("treatTimeId", "" + selectedSlot.treatTimeId);
        // Same yyyy-MM-dd date that loadSlots queried with, so the booking matches the slots
        // shown.
        map.put("treatDate", "" + new DateTime(timeSlot.dateTime).toString("yyyy-MM-dd"));
        map.put("treatTime", "" + selectedSlot.treatTime);
        map.put("treatTimeDesc", "");
        map.put("userName", "" + name);
        map.put("age", "" + age);
        map.put("sex", "" + sex);
        map.put("userMobile", "" + tel);
        map.put("idNum", "" + mBinding.idInput.getContent());
        map.put("treatCardNum", "" + mBinding.cardInput.getContent());
        map.put("diseaseDesc", "" + mBinding.causeEdit.getText().toString());

        // Shown only when the pay-state query starts (onStart), and dismissed by whichever result
        // callback runs.
        final HoldOnDialog dialog = new HoldOnDialog(this);
        // The response is cast to WLGhSuccessBean, and the subscription is added to
        // mCompositeDisposable with the activity's other requests.
        mApi.createDoctorTreatSign(map).compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void next(Object o) {
                onGhSuccess((WLGhSuccessBean) o);
            }

            @Override
            public void subscribe(io.reactivex.disposables.Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            /**
             * 提交预约成功
             */
            public void onGhSuccess(WLGhSuccessBean bean) {
                // A cost of exactly 0 skips payment and closes the screen. Otherwise the double
                // goes into the amount string, so 15 becomes "15.0".
                double price = bean.treatCost;
                if (price == 0) {// no need to pay
                    toast("支付成功");
                    finishLayout();
                    return;
                }
                final String orderNum = bean.orderNum;
                // The pay call gets the userId, the order number, the amount string, a label and
                // the channel tag "weiLinHisPay". Its onSuccess does not end the flow: it asks the
                // server for the order's state with the same orderNum.
                PayHelper.startPay(GhActivity.this, mApi, mRxHelper, user.userId, orderNum, price+"", "预约挂号", "weiLinHisPay", new CcbPayResultListener() {
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        // onSuccess and onProcessing finish the screen, onCancelled and onTimeout
                        // keep it open, and onError closes it through finishLayout.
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

                    // The payment step itself failed: the message is shown and the screen closes.
                    @Override
                    public void onFailed(String msg) {
                        toast(msg);
                        dialog.dismiss();
                        finishLayout();
                    }
                });
            }

            // The booking request failed: no order exists to pay, so the screen shows the message
            // and closes.
            @Override
            public void error(String msg) {
                toast(msg);
                dialog.dismiss();
                finishLayout();
            }
        });
    }

    /**
     * A null bean is ignored and keeps the earlier selection. Otherwise the slot becomes
     * selectedSlot and its cost is shown with the yuan suffix.
     */
    private void selectSlot(WLghBean bean) {
        if (bean == null) {
            return;
        }
        selectedSlot = bean;
        mBinding.costView.setHintInfo(bean.cost + "元");

        // A slot with no courceNumber turns submit off, and a slot with one turns it back on.
        if (bean.courceNumber == null) {
            mBinding.submitButton.setEnabled(false);
        } else {
            mBinding.submitButton.setEnabled(true);
        }
    }

    /**
     * Joda numbers ISO weekdays 1 (Monday) to 7 (Sunday); each maps to its Chinese name, and a
     * null date gives an empty string.
     */
    private String weekdayName(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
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

    private void loadSlots() {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        // Reads the hospital again from the cache rather than using the field set in onCreate.
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        mApi.getDoctorCourseNumbers(hospital.hospitalId, doctor.doctor_id, new DateTime(timeSlot.dateTime).toString("yyyy-MM-dd"))
                .compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void next(Object o) {
                onSlotsLoaded((List<WLghBean>) o);
            }

            // The wait dialog appears when the request is subscribed and is dismissed on success,
            // on error and on complete; a dismiss may run more than once.
            @Override
            public void subscribe(io.reactivex.disposables.Disposable disposable) {
                mCompositeDisposable.add(disposable);
                dialog.show();
            }

            /**
             * 成功返回挂号时间列表
             */
            public void onSlotsLoaded(List<WLghBean> list) {
                dialog.dismiss();
                // An empty result leaves the slots, the adapter and selectedSlot as they were, so
                // on first load submit keeps answering with the failure toast.
                if (list.size() == 0) {
                    return;
                }
                // The first slot is preselected: with three slots the flags become true, false,
                // false, matching the selectSlot call below.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelected = (i == 0);
                }
                slots.clear();
                slots.addAll(list);
                adapter.notifyDataSetChanged();

                selectSlot(list.get(0));
            }

            @Override
            public void error(String msg) {
                toast(msg);
                dialog.dismiss();
            }

            @Override
            public void complete() {
                super.complete();
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gh;
    }
}
