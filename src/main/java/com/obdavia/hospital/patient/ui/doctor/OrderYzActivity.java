/*
 * Shows one free-diagnosis schedule entry and books it for the logged-in user. onCreate reads a
 * FreeDiagnosisSettingBean from the extras and closes through finishLayout if it is missing.
 * Otherwise it fills in the doctor, date, morning and afternoon slots, address and remark. The
 * submit button calls submitReservation, which sends the setting id and user id to
 * createFreeDiagnosisOrder and treats completion of the stream as success.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorScheduleBinding;
import com.obdavia.hospital.patient.bean.FreeDiagnosisSettingBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

public class OrderYzActivity extends BaseActivity<DoctorScheduleBinding> {

    private FreeDiagnosisSettingBean diagnosisSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        diagnosisSetting = (FreeDiagnosisSettingBean) getIntent().getExtras().getSerializable("bean");
        if (diagnosisSetting == null) {
            finishLayout();
            return;
        }

        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.zebraDoc.setHintInfo(diagnosisSetting.doctorName);
        mBinding.zebraDate.setHintInfo(diagnosisSetting.diagnosisDate);
        // Each slot reads as label, start and end, e.g. start "08:00" and end "11:30" give "上午:
        // 08:00 - 11:30".
        mBinding.zebraAm.setHintInfo("上午: " + diagnosisSetting.diagnosisStartTime1 + " - " + diagnosisSetting.diagnosisEndTime1);
        mBinding.zebraPm.setHintInfo("下午: " + diagnosisSetting.diagnosisStartTime2 + " - " + diagnosisSetting.diagnosisEndTime2);
        mBinding.tvAddress.setText(diagnosisSetting.diagnosisAddress);
        mBinding.tvOther.setText(diagnosisSetting.remark);


        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReservation();
            }
        });
    }

    /**
     * The user is read from the cache at tap time, and both guards return silently, so a missing
     * user or setting sends no request.
     */
    private void submitReservation() {
        final User user = mCacheUtils.getModel(User.class);
        if (user == null) {
            return;
        }

        if (diagnosisSetting == null) {
            return;
        }
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("预约中..");

        // The response carries no value, so success is signalled by completion rather than by
        // next.
        mApi.createFreeDiagnosisOrder(diagnosisSetting.diagnosisSettingId, user.userId)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void aVoid) {
                        handleResult(aVoid);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void error(String msg) {
                        dialog.dismiss();
                        toast(msg);
                    }

                    // Closes the dialog, confirms the booking and opens MyDoctorAndServiceActivity
                    // with "service" set to true; unlike the reconsult screen, this activity is
                    // not finished here.
                    @Override
                    public void complete() {
                        super.complete();
                        dialog.dismiss();
                        toast("预约成功");

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("service", true);
                        goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                    }

                    private void handleResult(Void aVoid) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_yz;
    }
}
