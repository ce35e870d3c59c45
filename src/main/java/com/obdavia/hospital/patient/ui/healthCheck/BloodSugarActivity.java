/*
 * Records a blood sugar reading for the cached user and lists today's readings in a horizontal
 * list. A value entered in BloodSugarDialog is classified by showCheckResult and held in
 * pendingRecord, which switches the main button from asking for input to saving it. A successful
 * save appends the reading locally and clears it. Today's list is fetched on create and again
 * whenever a DelBloodSugarEvent arrives, so the activity stays registered with EventBus from
 * onCreate to onDestroy. Leaving with an unsaved reading asks for confirmation, and both back
 * paths post an AddBloodSugarEvent.
 */
package com.obdavia.hospital.patient.ui.healthCheck;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.StepAdapter;
import com.obdavia.hospital.patient.binding.AbstractHealthCheckFormBinding;
import com.obdavia.hospital.patient.bean.AddBloodSugarEvent;
import com.obdavia.hospital.patient.bean.BloodSugarActivityBean;
import com.obdavia.hospital.patient.bean.DelBloodSugarEvent;
import com.obdavia.hospital.patient.bean.StepBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.BloodSugarDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BloodSugarActivity extends BaseActivity<AbstractHealthCheckFormBinding> {

    /**
     * Backing list shared with the adapter; it is changed in place so the adapter keeps the same
     * reference, and every change must be followed by notifyDataSetChanged.
     */
    private List<StepBean> recordList = new ArrayList<>();
    /**
     * Reading classified but not yet saved; null means nothing is pending, which decides both what
     * the button does and whether leaving needs confirmation.
     */
    private StepBean pendingRecord;
    private StepAdapter adapter;
    /**
     * Blocks a second save request while one is in flight; reset in both error and complete.
     */
    private boolean saving;

    private User user;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so later DelBloodSugarEvent posts no longer reach
        // this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // loadRecords and saveRecord both read user.userId, so this screen throws if no User is
        // cached.
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Handed the same recordList instance, so in-place edits appear after
        // notifyDataSetChanged.
        adapter = new StepAdapter(this, recordList, false, true);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.healthCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputDialog();
            }
        });
        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing pending the button opens the input dialog; once showCheckResult has
                // set a reading it saves instead.
                if (pendingRecord == null) {
                    showInputDialog();
                } else {
                    saveRecord();
                }
            }
        });
        loadRecords();
    }

    /**
     * Another screen reporting a deleted reading triggers a full reload of today's list.
     */
    @Subscribe
    public void onEvent(DelBloodSugarEvent event) {
        loadRecords();
    }


    private void showInputDialog() {
        // The dialog returns the value and the label of the measurement period; both go straight
        // to showCheckResult.
        new BloodSugarDialog(this).setOnBloodSugarListener(new BloodSugarDialog.OnBloodSugarListener() {
            @Override
            public void onCheckSuccess(String value, String statusStr) {
                showCheckResult(value, statusStr);
            }
        });
    }


    private void loadRecords() {
        // The map step adds display fields to each record before the observer receives the data.
        mApi.listTodayBloodSugarRecord(user.userId)
                .compose(mRxHelper.apply())
                .map(new Function<BloodSugarActivityBean, BloodSugarActivityBean>() {
                    @Override
                    public BloodSugarActivityBean apply(BloodSugarActivityBean dataBean) throws Exception {
                        // A null list passes through unchanged; showRecords then leaves the
                        // current list and count as they are.
                        List<StepBean> recordlist = dataBean.listTodayBloodsugarRecord;
                        if (recordlist == null)
                            return dataBean;
                        for (int i = 0; i < recordlist.size(); i++) {
                            StepBean record = recordlist.get(i);
                            // Example: realValue "5.6" becomes "5.6mmol/L"; the period label comes
                            // from recordType through getTitle, the reverse of getTitleValue used
                            // in showCheckResult.
                            record.realValueWithUnit = record.realValue + "mmol/L";
                            record.timeDuration = BloodSugarDialog.getTitle(record.recordType);
                        }
                        return dataBean;
                    }
                })
                .subscribe(new RxObserver<BloodSugarActivityBean>() {
                    @Override
                    public void next(BloodSugarActivityBean data) {
                        showRecords(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // Added to the shared composite so the request is held with the activity's
                        // other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    public void showRecords(BloodSugarActivityBean dataBean) {
                        mBinding.zebra.setHintInfo(dataBean.nowTime);

                        List<StepBean> records = dataBean.listTodayBloodsugarRecord;
                        if (records != null) {
                            // Replaces the contents rather than the list, so the adapter stays
                            // bound; the count shown is the size of the server list.
                            recordList.clear();
                            recordList.addAll(records);
                            adapter.notifyDataSetChanged();
                            mBinding.totalText.setText("" + records.size());
                        }
                    }

                    @Override
                    public void error(String error) {
                        toast(error);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                    }
                });
    }

    private void saveRecord() {
        // Ignores the click when nothing is pending or a save is already running.
        if (pendingRecord == null || saving) {
            return;
        }
        saving = true;
        // Kept in a final local because pendingRecord is cleared in complete, and the record
        // appended there must be the one that was sent.
        final StepBean record = pendingRecord;
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("realValue", pendingRecord.realValue);
        params.put("recordType", pendingRecord.recordType);
        // valueState goes out as text, so 2 becomes "2".
        params.put("valueState", pendingRecord.valueState + "");

        mApi.saveBloodSugarRecord(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void data) {
                        onSaved(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void onSaved(Void data) {

                    }

                    @Override
                    public void error(String error) {
                        // pendingRecord stays set after an error, so the same button retries the
                        // save.
                        saving = false;
                        toast(error);
                    }

                    @Override
                    public void complete() {
                        // Updates locally instead of reloading: the appended record already
                        // carries the display fields set in showCheckResult, then the circle and
                        // button return to their idle text and colors.
                        super.complete();
                        saving = false;
                        recordList.add(record);
                        adapter.notifyDataSetChanged();
                        mBinding.totalText.setText("" + recordList.size());
                        pendingRecord = null;
                        mBinding.button.setText("添加");
                        mBinding.healthCheckView.setText("十");
                        mBinding.healthCheckView.setInnerCircleColor(R.color.colorGray);
                        mBinding.healthCheckView.setTextColor(R.color.colorText);
                    }
                });
    }


    /**
     * Float.parseFloat throws NumberFormatException if value is not numeric; the circle text has
     * already been set by then, but no record is made.
     */
    private void showCheckResult(String value, String timeDuration) {
        mBinding.healthCheckView.setText(value);

        float numValue = Float.parseFloat(value);
        StepBean record = new StepBean();
        record.realValueWithUnit = value + "mmol/L";
        record.realValue = value;
        record.timeDuration = timeDuration;
        // The period label is turned back into its record type with getTitleValue, the reverse of
        // the getTitle call in loadRecords.
        record.recordType = BloodSugarDialog.getTitleValue(timeDuration);
        // valueState: 2 = low, 1 = high, 0 = normal
        if (numValue < 4.4f) {
            record.valueState = 2;
            mBinding.healthCheckView.setInnerCircleColor(R.color.pd);
            mBinding.healthCheckView.setTextColor(R.color.pd);
        } else if (numValue > 10) {
            record.valueState = 1;
            mBinding.healthCheckView.setInnerCircleColor(R.color.pg);
            mBinding.healthCheckView.setTextColor(R.color.pg);
        } else {
            record.valueState = 0;
            mBinding.healthCheckView.setInnerCircleColor(R.color.colorAccent);
            mBinding.healthCheckView.setTextColor(R.color.colorAccent);
        }
        // From here the button saves, and both back paths ask before leaving.
        pendingRecord = record;
        mBinding.button.setText("保存");
    }


    /**
     * Confirmation for leaving with an unsaved reading; sure dismisses and finishes through
     * finishLayout, and cancel only dismisses, keeping the pending reading.
     */
    private void showExitConfirm() {
        final AlertDialog dialog = new AlertDialog(this) {
            @Override
            public String getContent() {
                return "您有一条血糖测量值尚未保存,确认离开此页?";
            }
        };
        dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
            @Override
            public void onSure() {
                dialog.dismiss();
                BloodSugarActivity.this.finishLayout();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBack() {
        // Title-bar back: leaves directly only when nothing is pending.
        if (pendingRecord != null) {
            showExitConfirm();
        } else {
            super.onBack();
        }
        // Posted in both branches, including when the confirmation dialog was just shown and the
        // screen has not closed.
        EventBus.getDefault().post(new AddBloodSugarEvent());
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule as the title-bar back.
        if (pendingRecord != null) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
        EventBus.getDefault().post(new AddBloodSugarEvent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_sugar;
    }
}
