/*
 * Doctor card for a department page; auditStatus is an int here, whereas FamousDoc keeps it as a
 * string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FamousDepDoctor extends BaseModel {
  public String thumbnailIcon;
  public String trueName;
  public String skilled;
  public String doctorId;
  public String imUserId;
  public String positionalName;//职称
  public String departmentsName;//科室
  public String hospitalName;//医院
  public int auditStatus;//认证状态
}
