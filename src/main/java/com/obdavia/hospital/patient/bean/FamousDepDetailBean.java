/*
 * A department's hospital info paired with a list of FamousDepDoctor entries.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class FamousDepDetailBean extends BaseModel {
  public FamousDepHospitalBean hospitalInfo;//医院基本信息
  public List<FamousDepDoctor> listDoctor;//推荐列表
}
