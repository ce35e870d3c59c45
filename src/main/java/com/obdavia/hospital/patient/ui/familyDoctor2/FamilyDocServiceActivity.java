/*
 * Collects the contract terms for a family-doctor team: a service period of one to five years, a
 * start date no earlier than today, and an end date computed as start plus period. The chosen
 * values are written into the shared order parameter bean as the user changes them, so it is
 * always ready to hand on. The next-step button either passes that bean to the signing screen or
 * sends it straight to the order API. On success it opens the contract record list, posts a
 * success event on EventBus and closes this screen.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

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

/**
 * 组织契约 --> 1. 请选择服务年限（默认1年，可选1-5年） 2. 服务开始日期 （默认当前日期，可选之后的日期） 3. 服务结束日期（根据服务期限和开始日期自动算出）
 */

public class FamilyDocServiceActivity extends BaseActivity<AppointmentStepBindingBase> implements View.OnClickListener {

    /**
     * Team passed in under the "bean" extra; it supplies the team name shown and the teamId
     * written into the order.
     */
    private FamilyDoctorTeamBean team;//团队信息
    /**
     * Order bean passed in under "param"; it is filled in here and handed on either to
     * SignActivity or to the order request.
     */
    private FamilyDocOrderParamBean orderParam;
    /**
     * Copied from orderParam.needSign; it picks the button label in onCreate and the branch taken
     * when the next-step button is clicked.
     */
    private boolean needSign;
    /**
     * Dialog entries in order, so an entry's index plus one is its number of years; entry 0 is the
     * default shown at start-up.
     */
    private String[] periods = {"1年", "2年", "3年", "4年", "5年"};
    /**
     * Years added to dateTime to get the end date; both the period dialog and the date dialog
     * recompute the end date from it.
     */
    private int periodYears = 1;//服务年限，默认1年
    /**
     * Current start date, including the time of day it was created or picked; every end-date
     * calculation adds periodYears to it.
     */
    private DateTime dateTime;//选择的日期，默认当前
    private FmOrderServiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // A missing extra or a value of the wrong type is swallowed, so team stays null and the
        // check below closes the screen.
        try {
            team = (FamilyDoctorTeamBean) extras.getSerializable("bean");
            orderParam = (FamilyDocOrderParamBean) extras.getSerializable("param");
        } catch (Exception e) {
        }

        if (team == null) {
            finishLayout();
            return;
        }

        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        // Decides the button text here and, in onClick, whether the bean goes to SignActivity or
        // straight to the server.
        needSign = orderParam.needSign;

        if (needSign) {
            mBinding.nextStepText.setText("去签名");
        } else {
            mBinding.nextStepText.setText("确认签约");
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.nextStepText.setOnClickListener(this);
        mBinding.periodZebra.setOnClickListener(this);
        mBinding.starText.setOnClickListener(this);
        mBinding.docZebra.setHintInfo(team.teamName);
        mBinding.hospitalZebra.setHintInfo(hospital.hospitalName);
        mBinding.periodZebra.setOptionInfo(periods[0]);

        //初始化开始时间默认当前
        dateTime = new DateTime();
        //结束时间，默认1年后
        DateTime enDate = dateTime.plusYears(periodYears);
        // Start and end are stored as epoch milliseconds, so a bean submitted without opening
        // either dialog already holds a one-year period from now.
        orderParam.effectStartDate = dateTime.getMillis();
        orderParam.effectEndDate = enDate.getMillis();
        mBinding.starText.setText(dateTime.toString("yyyy年MM月dd日"));
        mBinding.endText.setText(enDate.toString("yyyy年MM月dd日"));

        mBinding.hospitalZebra.setHintInfo(hospital.hospitalName);
        //初始化服务包列表
        mBinding.recyclerView.setFocusable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter shows the list carried in orderParam.mList; the list is not reloaded on this
        // screen.
        adapter = new FmOrderServiceAdapter(this, orderParam.mList);
        mBinding.recyclerView.setAdapter(adapter);

        // Team id and the default period label are also set here, so they are present even if the
        // user never opens the period dialog.
        orderParam.teamId = team.teamId;
        orderParam.period = periods[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_doc_service;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With needSign the bean goes to SignActivity unchanged; otherwise its fields are
            // copied into a request map and the order is created here.
            case R.id.tv_next_step://下一步
                if (needSign) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("param", orderParam);
                    go(SignActivity.class, bundle);
                } else {
                    // family holds the comma-joined health record ids set by FamilyMemberActivity;
                    // the two dates are the millisecond values kept current by the dialogs.
                    Map<String, Object> map = new HashMap<>();
                    map.put("teamId", orderParam.teamId);
                    map.put("packageId", orderParam.packageId);
                    map.put("userId", orderParam.userId);
                    map.put("price", orderParam.price);
                    map.put("period", orderParam.period);
                    map.put("effectStartDate", orderParam.effectStartDate);
                    map.put("effectEndDate", orderParam.effectEndDate);
                    map.put("family", orderParam.family);
                    map.put("hospitalId", orderParam.hospitalId);

                    final HoldOnDialog dialog = new HoldOnDialog(this);
                    dialog.setTipMessage("签约中..");

                    // The hold-on dialog is shown when the request is subscribed, and it is
                    // dismissed either in onOrderSubmitted or in error.
                    mApi.createFamilyDoctorOrderV1(map)
                            .compose(mRxHelper.<OrderIdBean>apply())
                            .subscribe(new RxObserver<OrderIdBean>() {
                                @Override
                                public void subscribe(Disposable disposable) {
                                    mCompositeDisposable.add(disposable);
                                    dialog.show();
                                }

                                @Override
                                public void next(OrderIdBean bean) {
                                    onOrderSubmitted(bean);
                                }

                                @Override
                                public void error(String msg) {
                                    toast(msg);
                                    finishLayout();
                                    dialog.dismiss();
                                }

                                @Override
                                public void complete() {
                                    super.complete();
                                }

                                // Dismisses the dialog, then waits 10 ms on an RxJava timer
                                // observed on the main thread before leaving; the timer emits 0L,
                                // which is why the cast to Long in accept holds.
                                public void onOrderSubmitted(OrderIdBean bean) {
                                    dialog.dismiss();
                                    Observable.timer(10L, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Object>() {
                                                @Override
                                                public void accept(Object o) throws Exception {
                                                    navigateToRecordList((Long) o);
                                                }

                                                // FLAG_ACTIVITY_CLEAR_TOP removes any screens above
                                                // an existing QyListActivity. The posted
                                                // QyFmDocSuccussEvent makes subscribers such as
                                                // FamilyDocTreatyActivity finish too, and this
                                                // screen then finishes itself.
                                                public void navigateToRecordList(Long time) throws Exception {
                                                    //提交成功后跳转到签约记录列表页面
                                                    toast("申请成功");
                                                    Intent intent = new Intent(FamilyDocServiceActivity.this, QyListActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    EventBus.getDefault().post(new QyFmDocSuccussEvent());
                                                    finish();
                                                }
                                            });
                                }
                            });
                }
                break;
            // The dialog position is zero-based, so choosing "3年" at position 2 sets periodYears
            // to 3. Only the end date is recomputed; the start date stays as it is.
            case R.id.zr_period://选择服务年限
                new SimpleListDialog(FamilyDocServiceActivity.this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList(periods);
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        periodYears = position + 1;
                        mBinding.periodZebra.setOptionInfo(item);
                        orderParam.period = item;
                        //重新算结束日期
                        DateTime enDate = dateTime.plusYears(periodYears);
                        orderParam.effectEndDate = enDate.getMillis();
                        mBinding.endText.setText(enDate.toString("yyyy年MM月dd日"));
                    }
                });
                break;
            // The picked date is compared with today field by field: year, then month, then day,
            // with the day checked only when year and month match. A later month with a smaller
            // day is therefore accepted, today itself is accepted, and the time of day is never
            // compared.
            case R.id.tv_star://选择开始时间
                new DatePickDialog(FamilyDocServiceActivity.this) {
                    @Override
                    public String getTitle() {
                        return "选择开始生效时间";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String content, long timeStamp) {
                        DateTime curDate = new DateTime();
                        //选择的时间
                        DateTime selectedDate = new DateTime(timeStamp);
                        int curYear = curDate.getYear();
                        int curMonth = curDate.getMonthOfYear();
                        int curDay = curDate.getDayOfMonth();
                        int selectedYear = selectedDate.getYear();
                        int selectedMonth = selectedDate.getMonthOfYear();
                        int selectedDay = selectedDate.getDayOfMonth();
                        if (curYear > selectedYear) {
                            //不能选择当前日期之前的日期
                            toast("不能选择今天之前的日期");
                            return;
                        } else if (curYear == selectedYear) {
                            //同一年
                            if (curMonth > selectedMonth) {
                                //不能选择当前日期之前的日期
                                toast("不能选择今天之前的日期");
                                return;
                            } else if (curMonth == selectedMonth) {
                                if (curDay > selectedDay) {
                                    //不能选择当前日期之前的日期
                                    toast("不能选择今天之前的日期");
                                    return;
                                }
                            }
                        }

                        // Only an accepted date reaches this point; it replaces the start date,
                        // and the end date becomes the new start plus the current periodYears, for
                        // example start plus 2 years if "2年" was chosen earlier.
                        dateTime = selectedDate;
                        DateTime enDate = dateTime.plusYears(periodYears);
                        mBinding.starText.setText(dateTime.toString("yyyy年MM月dd日"));
                        mBinding.endText.setText(enDate.toString("yyyy年MM月dd日"));
                        orderParam.effectStartDate = dateTime.getMillis();
                        orderParam.effectEndDate = enDate.getMillis();
                    }
                });
                break;

        }
    }
}
