/*
 * Shows the details of one member hospital and lets the user switch the app to it. The
 * UnionHospitalItemBean from the bean extra supplies hospitalId for the single
 * getUnionHospitalInfo request, and showDetail copies its result into the form rows. Tapping
 * changeHospitalView posts a ChangeHospitalEvent on the default EventBus and then returns to
 * MainActivity.
 */
package com.obdavia.hospital.patient.ui.hospitalUnion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ZebraFormBinding3;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.UnionHospitalDetailBean;
import com.obdavia.hospital.patient.bean.UnionHospitalItemBean;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

// 联合体 医院信息详情
public class UnionHospitalDetailActivity extends BaseActivity<ZebraFormBinding3> {

  private UnionHospitalItemBean item;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    item = (UnionHospitalItemBean)getIntent().getExtras().getSerializable("bean");

    mBinding.titleBar.setOnTitleBarListener(this);

    mBinding.changeHospitalView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The event is posted before MainActivity is started, so only subscribers registered at
        // that moment receive it.
        EventBus.getDefault().post(new ChangeHospitalEvent(new Hospital(item.hospitalId,item.hospitalName)));
        Intent intent = new Intent(UnionHospitalDetailActivity.this,MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP finishes every activity above it, this
        // one included, instead of stacking a new screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
      }
    });

    fetchDetail();
  }

  private void fetchDetail() {
    // No refresh indicator is shown here, and a failure only shows the message.
    mApi.getUnionHospitalInfo(item.hospitalId)
        .compose(mRxHelper.<UnionHospitalDetailBean>apply())
        .subscribe(new RxObserver<UnionHospitalDetailBean>() {
          @Override public void next(UnionHospitalDetailBean detailBean) {
            showDetail(detailBean);
          }

          @Override public void subscribe(Disposable d) {
            mCompositeDisposable.add(d);
          }

          @Override public void error(String message) {
            toast(message);
          }
        });
  }

  private void showDetail(UnionHospitalDetailBean detailBean) {
    String hospitalAddress = detailBean.hospitalAddress;
    if (!TextUtils.isEmpty(hospitalAddress)) {
      int length = hospitalAddress.length();
      // Addresses longer than 15 characters keep their first 15 plus two dots, so a 20-character
      // address becomes 17 characters; exactly 15 stays whole, and null or empty passes through
      // unchanged.
      if (length > 15) {
        hospitalAddress = hospitalAddress.substring(0, 15) + "..";
      }
    }

    mBinding.addressZebra.setHintInfo(hospitalAddress);
    mBinding.mobileZebra.setHintInfo(detailBean.phone);
    mBinding.nameZebra.setHintInfo(detailBean.hospitalName);
    mBinding.typeZebra.setHintInfo(detailBean.hospitalType);
    mBinding.timeZebra.setHintInfo(detailBean.build_date);

    mBinding.remarkView.setText(detailBean.hospitalremarks);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_union_hospital_detail;
  }
}
