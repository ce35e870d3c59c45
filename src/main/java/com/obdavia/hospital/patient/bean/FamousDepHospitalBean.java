/*
 * Hospital info with exactly the same fields as FamousDep, declared as a separate type.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FamousDepHospitalBean extends BaseModel {
  public String address;
  public String image;
  public String name;
  public String hospitalId;
  public String introduction;
  public String type;//机构类型:医院传hospital,诊所、门诊接口不传这个参数，不影响使用
  public String attachedHospital;
}
