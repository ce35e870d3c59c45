package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * remindTime is the only numeric field; the type and ids are strings.
 */
public class AlertBean extends BaseModel {
  public String id;// String，唯一标识
  public long remindTime;//：long， 提醒时间
  public String remindType;//： String， 提醒类型
  public String refId;// 相关记录Id
}
