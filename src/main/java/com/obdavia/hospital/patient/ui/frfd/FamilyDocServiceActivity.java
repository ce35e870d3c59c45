/*
 * Shows the service terms for a chosen doctor team and lets the user pick a start date and a
 * period of one to five years. The user then either goes on to a signature screen or submits the
 * order directly. onCreate reads the team and the order bean from the intent extras, fills the
 * labels, and seeds the bean with today's date, an end date one year later, the team id and the
 * first period option. The click handler keeps effectDate, yearCount and the bean's period and
 * start/end millis in step, so whichever path follows carries the latest choice. After a direct
 * submit succeeds, it opens the signed list with clear-top, posts a success event on the default
 * EventBus and finishes.
 */
package com.obdavia.hospital.patient.ui.frfd;

import android.content.Intent;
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
import com.obdavia.hospital.patient.bean.OrderIdBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;

public class FamilyDocServiceActivity extends BaseActivity<AppointmentStepBindingBase> implements View.OnClickListener {

    /**
     * Order bean from the "param" extra. This screen fills in teamId, period and the two effect
     * dates, then forwards the same object to SignActivity or copies its fields into the request
     * map.
     */
    private FamilyDocOrderParamBean orderParam;
    private FmOrderServiceAdapter adapter;
    /**
     * Period labels for the picker. A label's index plus one is its year count, so the order
     * matters: position 2 ("3年") gives yearCount 3.
     */
    private String[] yearOptions = new String[]{"1年", "2年", "3年", "4年", "5年"};
    /**
     * Start of service. The end date is never stored here; it is always recomputed as effectDate
     * plus yearCount years.
     */
    private DateTime effectDate;
    /**
     * Starts at 1 to match yearOptions[0], which is shown and stored as the period in onCreate.
     */
    private int yearCount = 1;
    /**
     * Copied from the bean in onCreate. It picks the button label and decides whether the
     * next-step click opens signing or submits the order.
     */
    private boolean needSign;
    private FamilyDoctorTeamBean doctorTeam;


    @Override
    public int getLayoutId() {
        return R.layout.activity_family_doc_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle or a wrong type throws here and is swallowed, leaving the fields
        // null; the team null check below decides whether setup goes on.
        try {
            doctorTeam = (FamilyDoctorTeamBean) extras.getSerializable("bean");
            orderParam = (FamilyDocOrderParamBean) extras.getSerializable("param");
        } catch (Exception ignored) {

        }
        // Without a team there is nothing to show, so finishLayout is called and no view gets
        // wired.
        if (doctorTeam == null) {
            finishLayout();
            return;
        }

        Hospital hospital = mCacheUtils.getModel(Hospital.class);

        needSign = orderParam.needSign;
        // The button label reflects which path the next-step click will take.
        if (needSign) {
            mBinding.nextStepText.setText("去签名");
        } else {
            mBinding.nextStepText.setText("确认签约");
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.nextStepText.setOnClickListener(this);
        mBinding.periodZebra.setOnClickListener(this);
        mBinding.starText.setOnClickListener(this);
        mBinding.docZebra.setHintInfo(doctorTeam.teamName);
        mBinding.hospitalZebra.setHintInfo(hospital.hospitalName);

        // The displayed option must agree with yearCount = 1 and with the period stored on the
        // bean further down.
        mBinding.periodZebra.setOptionInfo(yearOptions[0]);

        //默认日期
        effectDate = new DateTime();
        DateTime endDate = effectDate.plusYears(yearCount);
        // Stored immediately so a submit still carries valid dates when the user never opens
        // either picker.
        orderParam.effectStartDate = effectDate.getMillis();
        orderParam.effectEndDate = endDate.getMillis();
        mBinding.starText.setText(effectDate.toString("yyyy年MM月dd日"));
        mBinding.endText.setText(endDate.toString("yyyy年MM月dd日"));
        mBinding.hospitalZebra.setHintInfo(hospital.hospitalName);

        mBinding.recyclerView.setFocusable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter shows the bean's own mList, so it reads the list the previous screens put on
        // the bean.
        adapter = new FmOrderServiceAdapter(this, orderParam.mList);
        mBinding.recyclerView.setAdapter(adapter);

        // Both values are read by the direct submit and travel with the bean to SignActivity.
        orderParam.teamId = doctorTeam.teamId;
        orderParam.period = yearOptions[0];

    }


    @Override
    public void onClick(final View v) {
        // Three clickable areas: the start date text, the next-step button and the period row.
        switch (v.getId()) {
            // Opens a date picker titled with the start-date prompt; the choice only takes effect
            // through onSure.
            case R.id.tv_star:
                new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "选择开始生效时间";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String dateString, long dateLong) {
                        // The picked date is compared with today field by field (year, then month,
                        // then day), ignoring the time of day, so today itself is allowed. For
                        // example, if today is year Y, month 5, day 10, then Y/5/9 is rejected at
                        // the day check, while Y/6/1 passes because month 6 is after month 5.
                        DateTime dateTimeNow = new DateTime();
                        DateTime pickedDate = new DateTime(dateLong);
                        int year1 = dateTimeNow.getYear();
                        int month1 = dateTimeNow.getMonthOfYear();
                        int day1 = dateTimeNow.getDayOfMonth();
                        int year2 = pickedDate.getYear();
                        int month2 = pickedDate.getMonthOfYear();
                        int day2 = pickedDate.getDayOfMonth();
                        if (year1 > year2) {
                            toast("不能选择今天之前的日期");
                            return;
                        }
                        if (year1 == year2) {
                            if (month1 > month2) {
                                toast("不能选择今天之前的日期");
                                return;
                            }
                            if (month1 == month2) {
                                if (day1 > day2) {
                                    toast("不能选择今天之前的日期");
                                    return;
                                }
                            }
                        }

                        // The new start replaces effectDate, and the end is recomputed with the
                        // current yearCount, so a three-year period stays three years from the new
                        // start.
                        effectDate = pickedDate;
                        DateTime dateEnd = effectDate.plusYears(yearCount);
                        mBinding.starText.setText(effectDate.toString("yyyy年MM月dd日"));
                        mBinding.endText.setText(dateEnd.toString("yyyy年MM月dd日"));

                        orderParam.effectStartDate = effectDate.getMillis();
                        orderParam.effectEndDate = dateEnd.getMillis();

                    }
                });
                break;
            case R.id.tv_next_step:
                // The signing path forwards the whole bean. The else branch sends the create-order
                // request built from the bean's fields.
                if (needSign) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("param", orderParam);
                    go(SignActivity.class, bundle);
                } else {
                    Map<String, Object> param = new HashMap<>();

                    param.put("teamId", orderParam.teamId);
                    param.put("packageId", orderParam.packageId);
                    param.put("userId", orderParam.userId);
                    param.put("price", orderParam.price);
                    param.put("period", orderParam.period);
                    param.put("effectStartDate", orderParam.effectStartDate);
                    param.put("effectEndDate", orderParam.effectEndDate);
                    param.put("family", orderParam.family);
                    param.put("hospitalId", orderParam.hospitalId);

                    //签约
                    final HoldOnDialog holdOnDialog = new HoldOnDialog(FamilyDocServiceActivity.this);
                    holdOnDialog.setTipMessage("签约中..");
                    mApi.createFurongFamilyDoctorOrder(param)
                            .compose(mRxHelper.<OrderIdBean>apply())
                            .subscribe(new RxObserver<OrderIdBean>() {
                                @Override
                                public void subscribe(Disposable disposable) {
                                    // The disposable joins the base activity's
                                    // mCompositeDisposable alongside the activity's other
                                    // requests.
                                    mCompositeDisposable.add(disposable);
                                    holdOnDialog.show();
                                }

                                @Override
                                public void next(OrderIdBean orderId) {
                                    onOrderCreated(orderId);
                                }

                                // The returned order id is not read. The dialog closes first, and
                                // the exit steps then run after a 10 ms timer delivered on the
                                // main thread instead of inline.
                                public void onOrderCreated(OrderIdBean orderId) {
                                    holdOnDialog.dismiss();
                                    Observable.timer(10, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Long>() {
                                                @Override
                                                public void accept(Long aLong) throws Exception {
                                                    showSuccessAndExit(aLong);
                                                }

                                                // FLAG_ACTIVITY_CLEAR_TOP closes any activities
                                                // above an existing QyListActivity in the task. The
                                                // posted event lets subscribers such as
                                                // FamilyDocTreatyActivity finish, and then this
                                                // screen finishes too.
                                                public void showSuccessAndExit(Long aLong) throws Exception {
                                                    toast("申请成功");

                                                    Intent intent = new Intent(FamilyDocServiceActivity.this, QyListActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    EventBus.getDefault().post(new QyFmDocSuccussEvent());
                                                    finish();

                                                }
                                            });

                                }

                                @Override
                                public void error(String desc) {
                                    toast(desc);
                                    finishLayout();
                                    holdOnDialog.dismiss();
                                }

                                @Override
                                public void complete() {
                                    super.complete();
                                }
                            });

                }
                break;
            // Opens a list of the yearOptions labels.
            case R.id.zr_period:
                new SimpleListDialog(FamilyDocServiceActivity.this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList(yearOptions);
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        // Position is zero-based, so tapping "2年" at position 1 gives yearCount 2.
                        // Only the end date moves: it is recomputed from the unchanged effectDate.
                        yearCount = position + 1;
                        mBinding.periodZebra.setOptionInfo(content);
                        orderParam.period = content;
                        DateTime dateEnd = effectDate.plusYears(yearCount);
                        orderParam.effectEndDate = dateEnd.getMillis();
                        mBinding.endText.setText(dateEnd.toString("yyyy年MM月dd日"));
                    }
                });
                break;
        }
    }


}
