/*
 * Second step of a family-doctor signing. It receives the chosen team and a
 * FamilyDocOrderParamBean in the extras, then fills in the team, hospital, user, period and
 * validity dates on that same bean. The user can change the period (1–5 years) or the start date;
 * either change moves the end date to start plus the period. Next step sends the bean on to
 * FamilyDocTreatyActivity. The screen closes itself when a QyFmDocSuccussEvent is posted.
 */
package com.obdavia.hospital.patient.ui.familyDoctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FmOrderServiceAdapter;
import com.obdavia.hospital.patient.binding.AppointmentStepBindingBase;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 填写家庭医生服务信息
 */
public class FamilyDocServiceActivity extends BaseActivity<AppointmentStepBindingBase> implements View.OnClickListener {
    /**
     * Required: without it onCreate closes the page before any view is set up.
     */
    private FamilyDoctorTeamBean teamBean;//上一页选中的团队
    /**
     * The option at index i stands for i + 1 years; periodYears and paramBean.period are kept
     * matched to the picked entry.
     */
    private String[] periodOptions = {"1年", "2年", "3年", "4年", "5年"};
    private int periodYears = 1;
    /**
     * Start of validity. Every end date is computed as this plus periodYears.
     */
    private DateTime selectedDate;
    private FmOrderServiceAdapter memberAdapter;
    /**
     * Taken from the extras and changed in place, then passed on whole by the next-step click.
     */
    private FamilyDocOrderParamBean paramBean;

    /**
     * Runs on the EventBus post of a successful signing and closes this step as well.
     */
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registration happened, so onDestroy stays balanced with the
        // register call in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the team check, so a screen that closes early is still unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // A missing or wrong-type extra is swallowed here and leaves the field null.
        try {
            teamBean = (FamilyDoctorTeamBean) bundle.getSerializable("bean");
            paramBean = (FamilyDocOrderParamBean) bundle.getSerializable("param");
        } catch (Exception ignored) {
        }
        if (teamBean == null) {
            finishLayout();
            return;
        }

        User user = mCacheUtils.getModel(User.class);
        Hospital curHospital = mCacheUtils.getModel(Hospital.class);
        ((AppointmentStepBindingBase) mBinding).titleBar.setOnTitleBarListener(this);
        ((AppointmentStepBindingBase) mBinding).nextStepText.setOnClickListener(this);
        ((AppointmentStepBindingBase) mBinding).periodZebra.setOnClickListener(this);
        ((AppointmentStepBindingBase) mBinding).starText.setOnClickListener(this);
        ((AppointmentStepBindingBase) mBinding).docZebra.setHintInfo(teamBean.teamName);
        ((AppointmentStepBindingBase) mBinding).hospitalZebra.setHintInfo(curHospital.hospitalName);
        ((AppointmentStepBindingBase) mBinding).periodZebra.setOptionInfo(periodOptions[0]);

        // Defaults to starting now with the first option (1 year), e.g. a start on the 10th of a
        // month ends on the 10th of that month a year later.
        selectedDate = new DateTime();
        DateTime dateTime = selectedDate.plusYears(periodYears);
        paramBean.effectStartDate = selectedDate.getMillis();
        paramBean.effectEndDate = dateTime.getMillis();

        ((AppointmentStepBindingBase) mBinding).starText.setText(selectedDate.toString("yyyy年MM月dd日"));
        ((AppointmentStepBindingBase) mBinding).endText.setText(dateTime.toString("yyyy年MM月dd日"));

        ((AppointmentStepBindingBase) mBinding).hospitalZebra.setHintInfo(curHospital.hospitalName);

        ((AppointmentStepBindingBase) mBinding).recyclerView.setFocusable(false);
        ((AppointmentStepBindingBase) mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The rows shown come from the bean's own mList.
        memberAdapter = new FmOrderServiceAdapter(this, paramBean.mList);
        ((AppointmentStepBindingBase) mBinding).recyclerView.setAdapter(memberAdapter);
        // These ids are written last, after the views are set, and travel with the bean to the
        // next step.
        paramBean.teamId = teamBean.teamId;
        paramBean.hospitalId = curHospital.hospitalId;
        paramBean.userId = user.userId;
        paramBean.period = periodOptions[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_doc_service;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next_step:
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", paramBean);
                go(FamilyDocTreatyActivity.class, bundle);
                break;
            case R.id.zr_period:
                new SimpleListDialog(this) {

                    @Override
                    public List<String> getContents() {
                        return Arrays.asList(periodOptions);
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // Picking "3年" at position 2 gives 3 years. The start date stays as it is,
                        // and only the end date and period text are recomputed.
                        periodYears = position + 1;
                        ((AppointmentStepBindingBase) mBinding).periodZebra.setOptionInfo(item);
                        paramBean.period = item;
                        DateTime dateTime = selectedDate.plusYears(periodYears);
                        paramBean.effectEndDate = dateTime.getMillis();
                        ((AppointmentStepBindingBase) mBinding).endText.setText(dateTime.toString("yyyy年MM月dd日"));
                    }
                });
                break;
            case R.id.tv_star:
                new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "选择开始生效时间";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String date, long timeStamp) {
                        // Compares year, then month, then day, so any pick on today's date passes
                        // whatever its time. Only an earlier calendar day is refused: a later year
                        // passes even with a smaller month, while an earlier day in the same month
                        // and year is rejected.
                        DateTime curTime = new DateTime();
                        DateTime pickedDate = new DateTime(timeStamp);
                        int curYear = curTime.getYear();
                        int curMonth = curTime.getMonthOfYear();
                        int curDay = curTime.getDayOfMonth();
                        int selectedYear = pickedDate.getYear();
                        int selectedMonth = pickedDate.getMonthOfYear();
                        int selectedDay = pickedDate.getDayOfMonth();
                        if (curYear > selectedYear) {
                            toast("不能选择今天之前的日期");
                            return;
                        } else if (curYear == selectedYear) {
                            if (curMonth > selectedMonth) {
                                toast("不能选择今天之前的日期");
                                return;
                            } else if (curMonth == selectedMonth) {
                                if (curDay > selectedDay) {
                                    toast("不能选择今天之前的日期");
                                    return;
                                }
                            }
                        }
                        // The pick is accepted: the start moves and the end is set to the new
                        // start plus the current periodYears.
                        selectedDate = pickedDate;
                        DateTime dateTime = selectedDate.plusYears(periodYears);
                        ((AppointmentStepBindingBase) mBinding).starText.setText(selectedDate.toString("yyyy年MM月dd日"));
                        ((AppointmentStepBindingBase) mBinding).endText.setText(dateTime.toString("yyyy年MM月dd日"));
                        paramBean.effectStartDate = selectedDate.getMillis();
                        paramBean.effectEndDate = dateTime.getMillis();
                    }
                });
                break;
            default:
                break;
        }
    }
}
