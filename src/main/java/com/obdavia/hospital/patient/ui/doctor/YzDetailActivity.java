/*
 * Shows the details of one free-diagnosis order and lets the patient confirm it. onCreate takes a
 * MyServiceBean from the intent extras, closes the screen if it is missing, and otherwise loads
 * the order by its orderId. showDetail fills in the doctor, date, morning and afternoon time
 * ranges, address and remark, then sets the bottom button from the isConfirm flag. Confirming
 * calls the server and, on completion, switches the button to a gray, confirmed state that no
 * longer reacts to touch.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AbstractZebraDateBinding;
import com.obdavia.hospital.patient.bean.FreeDiagnosisSettingBean;
import com.obdavia.hospital.patient.bean.MyServiceBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

/**
 * 义诊详情
 */
public class YzDetailActivity extends BaseActivity<AbstractZebraDateBinding> {

    /**
     * Holds the orderId used by both requests; set once in onCreate.
     */
    private MyServiceBean service;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yz_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is dereferenced directly, so it must be non-null; only a missing bean is
        // handled.
        service = (MyServiceBean) getIntent().getExtras().getSerializable("bean");
        if (service == null) {
            // Returning here keeps loadDetail and confirmDiagnosis from ever running with a null
            // service.
            finishLayout();
            return;
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        loadDetail();
    }

    private void loadDetail() {
        // A new dialog is created for each load and captured by the observer; it is shown on
        // subscribe and dismissed on success or on error.
        HoldOnDialog dialog = new HoldOnDialog(this);
        mApi.getFreeDiagnosisOrderInfo(service.orderId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<FreeDiagnosisSettingBean>() {

                    @Override
                    public void next(FreeDiagnosisSettingBean bean) {
                        handleDetail(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void error(String message) {
                        dialog.dismiss();
                        toast(message);

                    }

                    void handleDetail(FreeDiagnosisSettingBean bean) {
                        dialog.dismiss();
                        showDetail(bean);
                    }
                });
    }

    private void showDetail(FreeDiagnosisSettingBean bean) {
        // A null result leaves the screen as laid out.
        if (bean == null) {
            return;
        }

        mBinding.docZebra.setHintInfo(bean.doctorName);
        mBinding.dateZebra.setHintInfo(bean.diagnosisDate);
        // Example: start "08:00" and end "11:30" give "上午: 08:00 - 11:30"; a null time field
        // prints as "null".
        mBinding.amZebra.setHintInfo("上午: " + bean.diagnosisStartTime1 + " - " + bean.diagnosisEndTime1);
        mBinding.pmZebra.setHintInfo("下午: " + bean.diagnosisStartTime2 + " - " + bean.diagnosisEndTime2);
        mBinding.addressText.setText(bean.diagnosisAddress);
        mBinding.otherText.setText(bean.remark);


        String isConfirm = bean.isConfirm;

        // Only "1" counts as confirmed; in that state no click listener is set, so
        // confirmDiagnosis is reachable only from an unconfirmed order.
        if (!TextUtils.isEmpty(isConfirm) && isConfirm.equals("1")) {
            mBinding.sureText.setBackgroundColor(getResources().getColor(R.color.colorGray));
            mBinding.sureText.setText("已确认");
        } else {
            mBinding.sureText.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            mBinding.sureText.setText("确认义诊");
            mBinding.sureText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    confirmDiagnosis();
                }
            });
        }


    }

    private void confirmDiagnosis() {
        mApi.confirmFreeDiagnosisOrder(service.orderId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Void bean) {
                        handleConfirm(bean);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        toast("确认成功");
                        // Same gray background and label that showDetail uses for an order that
                        // was already confirmed.
                        mBinding.sureText.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        mBinding.sureText.setText("已确认");
                        // consume touches so the confirmed button can no longer be clicked
                        mBinding.sureText.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    }

                    void handleConfirm(Void bean) {

                    }
                });
    }

}
