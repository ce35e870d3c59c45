/*
 * Collects a patient's appointment form, lets the user pick a gender, a date, a department and a
 * doctor, and submits it all as one request. The department and doctor come back from other
 * screens through onActivityResult, matched by request codes 1 and 2. They are kept in fields
 * together with the sex code and the reservation millis. submitOrder reads the text inputs at
 * submit time, checks the required ones in a fixed order and sends every value as a string in a
 * map; the screen closes only when the request completes. A doctor can be picked only after a
 * department, and choosing a different department clears the doctor.
 */
package com.obdavia.hospital.patient.ui.lmj;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PatientInfoFormBinding2;
import com.obdavia.hospital.patient.bean.LmjDepartmentBean;
import com.obdavia.hospital.patient.bean.LmjDoctorBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import io.reactivex.disposables.Disposable;
import org.joda.time.DateTime;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 预约挂号
 */
public class OrderRegisterActivity extends BaseActivity<PatientInfoFormBinding2> implements View.OnClickListener {
    /**
     * Set from the department picker's result; its bmnbbh is sent as deptId and must be non-empty
     * before submitOrder will send anything.
     */
    private LmjDepartmentBean selectedDepartment;
    /**
     * Optional; cleared when a different department is chosen, so a doctor picked under the old
     * department is not submitted with the new one.
     */
    private LmjDoctorBean selectedDoctor;
    private int sex;//1.男，2.女
    /**
     * Epoch millis from the date dialog. It is set only when the chosen day is today or later, and
     * the time field is filled at the same moment; until then it stays 0.
     */
    private long reserveTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.genderField.setOnClickListener(this);
        mBinding.departmentField.setOnClickListener(this);
        mBinding.doctorField.setOnClickListener(this);
        mBinding.timeField.setOnClickListener(this);
        mBinding.submitText.setOnClickListener(this);
        // These input types only change the keyboard; the values are still read back as text by
        // getContent.
        mBinding.ageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that are RESULT_OK and carry data are handled, so a cancelled picker leaves
        // the current selections untouched.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 1) {
                    LmjDepartmentBean bean = (LmjDepartmentBean) data.getSerializableExtra("department");
                    // Departments are compared by bmnbbh. Picking the same department again keeps
                    // the doctor, while a different one blanks both the doctor field and
                    // selectedDoctor. On the first pick there is nothing to compare, so nothing is
                    // cleared.
                    if (selectedDepartment != null) {
                        if (!bean.bmnbbh.equals(selectedDepartment.bmnbbh)) {
                            mBinding.doctorField.setOptionInfo("");
                            selectedDoctor = null;
                        }
                    }
                    mBinding.departmentField.setOptionInfo(bean.lx);
                    selectedDepartment = bean;
                }
                // Request code 2 is the doctor list, which onClick opens only once a department
                // exists.
                if (requestCode == 2) {
                    LmjDoctorBean bean = (LmjDoctorBean) data.getSerializableExtra("doctor");
                    this.selectedDoctor = bean;
                    mBinding.doctorField.setOptionInfo(bean.CZYXM);
                }
            }
        }
    }

    /**
     * Validation stops at the first missing value, in the order name, age, gender, time,
     * department, with one toast for each. The doctor, ID card, mobile and card number are
     * optional.
     */
    private void submitOrder() {
        String patientName = mBinding.nameInput.getContent();
        String patientAge = mBinding.ageInput.getContent();
        String patientSex = mBinding.genderField.getOptionInfo();
        String timeString = mBinding.timeField.getOptionInfo();
        if (TextUtils.isEmpty(patientName)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(patientAge)) {
            toast("请输入年龄");
            return;
        }
        if (TextUtils.isEmpty(patientSex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(timeString)) {
            toast("请选择预约时间");
            return;
        }
        if (selectedDepartment == null || TextUtils.isEmpty(selectedDepartment.bmnbbh)) {
            toast("请选择科室");
            return;
        }
        // Shown once the request is subscribed, and dismissed on either error or completion.
        HoldOnDialog waitingDialog = new HoldOnDialog(this);
        waitingDialog.setTipMessage("提交中..");
        Map<String, Object> map = new HashMap<>();
        if (selectedDepartment != null) {
            map.put("deptId", selectedDepartment.bmnbbh + "");
        }
        // Every map value is a String; the + "" concatenation converts numeric values such as sex
        // and reserveTime.
        map.put("reserveTime", reserveTime + "");
        // doctorId is left out of the map when no doctor is chosen or its code is empty.
        if (selectedDoctor != null && !TextUtils.isEmpty(selectedDoctor.CZYDM)) {
            map.put("doctorId", selectedDoctor.CZYDM);
        }
        map.put("userName", patientName + "");
        map.put("sex", sex + "");
        map.put("age", patientAge + "");
        map.put("idCard", mBinding.identifyInput.getContent() + "");
        map.put("mobile", mBinding.mobileInput.getContent() + "");
        map.put("cardNo", mBinding.cardInput.getContent() + "");
        mApi.createClinicReserve(map).compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                waitingDialog.show();
            }

            @Override
            public void next(Object o) {
                // The response is only cast and passed to the empty onSubmitted below; the success
                // handling is done in complete.
                onSubmitted((Void) o);
            }

            @Override
            public void error(String error) {
                toast(error);
                waitingDialog.dismiss();
            }

            @Override
            public void complete() {
                super.complete();
                waitingDialog.dismiss();
                toast("提交成功");
                finishLayout();
            }

            public void onSubmitted(Void aVoid) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gender:
                new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String selected, int position) {
                        // Position 0 (男) becomes sex 1 and position 1 (女) becomes 2, as the sex
                        // field's comment describes.
                        sex = position + 1;
                        mBinding.genderField.setOptionInfo(selected);
                    }
                });
                break;
            case R.id.time:
                new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "选择接诊时间";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String time, long millis) {
                        // Compares calendar dates only, year then month then day, in the default
                        // time zone. The time of day is ignored, so an earlier hour today is still
                        // accepted. Example: a day one before today in the same year and month is
                        // rejected, while any later year is accepted whatever its month and day.
                        DateTime nowTime = DateTime.now();
                        int nowYear = nowTime.getYear();
                        int nowMonth = nowTime.getMonthOfYear();
                        int nowDay = nowTime.getDayOfMonth();
                        DateTime selectTime = new DateTime(millis);
                        int selectYear = selectTime.getYear();
                        int selectMonth = selectTime.getMonthOfYear();
                        int selectDay = selectTime.getDayOfMonth();
                        if (selectYear < nowYear) {
                            // A rejected date returns before the time field is updated, so both
                            // reserveTime and the displayed time keep their earlier values.
                            toast("请预约今天之后的时间");
                            return;
                        } else if (selectYear == nowYear) {
                            if (selectMonth < nowMonth) {
                                toast("请预约今天之后的时间");
                                return;
                            } else if (selectMonth == nowMonth) {
                                if (selectDay < nowDay) {
                                    toast("请预约今天之后的时间");
                                    return;
                                } else {
                                    reserveTime = millis;
                                }
                            } else {
                                reserveTime = millis;
                            }
                        } else {
                            reserveTime = millis;
                        }
                        mBinding.timeField.setOptionInfo(time);
                    }
                });
                break;
            case R.id.department:
                goForResult(DepartmentsActivity.class, 1);
                break;
            case R.id.doctor:
                // The doctor list receives the chosen department as "bean", so it cannot open
                // until a department is picked.
                if (selectedDepartment == null) {
                    toast("请先选择科室");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", selectedDepartment);
                goForResult(LmjDoctorListActivity.class, 2, bundle);
                break;
            case R.id.tv_submit:
                submitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_register;
    }
}
