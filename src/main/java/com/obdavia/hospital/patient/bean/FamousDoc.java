/*
 * Doctor card with the same fields as FamousDepDoctor, except that auditStatus is a string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FamousDoc extends BaseModel {
  public String thumbnailIcon;
  public String trueName;
  public String skilled;
  public String doctorId;
  public String imUserId;
  public String positionalName;//职称
  public String departmentsName;//科室
  public String hospitalName;//医院
  public String auditStatus;//认证状态
}
