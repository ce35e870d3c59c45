/*
 * Shows one EEG order's details. onCreate reads the order passed in the intent under "bean", its
 * ehReportOrderId is used to fetch the full record, and showDetail writes the returned fields into
 * the labelled rows. Without an order, the screen toasts an error and closes before any request is
 * made.
 */
package com.obdavia.hospital.patient.ui.eeg;

import android.os.Bundle;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.OrderFormBinding;
import com.obdavia.hospital.patient.bean.EegOrderBean;
import com.obdavia.hospital.patient.bean.EegOrderDetailBean;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

public class EegDetailActivity extends BaseActivity<OrderFormBinding> {

    private EegOrderBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = (EegOrderBean) getIntent().getExtras().getSerializable("bean");
        if (order == null) {
            toast("该订单异常");
            finishLayout();
            return;
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        loadDetail();
    }

    private void loadDetail() {
        // The response is cast to EegOrderDetailBean. An error is only shown as a toast, leaving
        // the rows as laid out.
        mApi.getEhReportOrderInfo(order.ehReportOrderId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object ob) {
                        EegOrderDetailBean orderDetailBean = (EegOrderDetailBean) ob;
                        showDetail(orderDetailBean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    public void showDetail(EegOrderDetailBean orderDetailBean) {
                        mBinding.zebraThird.setHintInfo(orderDetailBean.userName);
                        String sex = orderDetailBean.sex;
                        // Sex is coded "1" for male and "2" for female. Any other non-empty value
                        // shows as unknown, while an empty value leaves the row unchanged.
                        if (!TextUtils.isEmpty(sex)) {
                            if (sex.equals("1")) {
                                mBinding.zebraFourth.setHintInfo("男");
                            } else if (sex.equals("2")) {
                                mBinding.zebraFourth.setHintInfo("女");
                            } else {
                                mBinding.zebraFourth.setHintInfo("未知");
                            }
                        }
                        mBinding.zebraFirst.setHintInfo(orderDetailBean.birthDate);
                        mBinding.zebraFifth.setHintInfo(orderDetailBean.mobile);
                        mBinding.zebraSecond.setHintInfo(orderDetailBean.hospitalName);
                        String downUrl = orderDetailBean.reportDownUrl;
                        // Only a missing report URL changes the notice. When a URL is present, the
                        // notice keeps its layout text.
                        if (TextUtils.isEmpty(downUrl)) {
                            mBinding.noticeText.setText("尚未检测完成！");
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eeg_detail;
    }
}
