/*
 * Shows one union doctor, read from the bean extra, by handing it to the layout's data binding and
 * loading its thumbnailIcon into the avatar view.
 */
package com.obdavia.hospital.patient.ui.hospitalUnion;

import android.os.Bundle;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorInfoBinding2;
import com.obdavia.hospital.patient.bean.UnionDoctor;
import com.melvarex.base.utils.GlideUtils;

// 联合体 医生详情
public class UnionDoctorDetailActivity extends BaseActivity<DoctorInfoBinding2> {

  private UnionDoctor doctor;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding.titleBar.setOnTitleBarListener(this);
    // Requires a UnionDoctor under bean, as MoreUnionDoctorActivity provides; the calls below
    // dereference it.
    doctor = (UnionDoctor)getIntent().getExtras().getSerializable("bean");


    mBinding.setDoctor(doctor);


    // head_portrait02 is passed to GlideUtils along with thumbnailIcon.
    GlideUtils.show(this,mBinding.avatar,doctor.thumbnailIcon, R.mipmap.head_portrait02);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_union_doctor_detail;
  }

}
