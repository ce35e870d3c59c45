/*
 * Answer state as three independent booleans, all false until set.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class CbBean extends BaseModel {// 动态的答案

  public boolean isRight;
  public boolean isTesting;
  public boolean isTested;
}
