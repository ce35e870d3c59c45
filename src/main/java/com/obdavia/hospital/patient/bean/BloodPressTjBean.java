/*
 * Weekly blood pressure summary: a measurement count that defaults to "0", a description and a
 * state code.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class BloodPressTjBean extends BaseModel {

  public String count = "0";// 近一周血压测量次数
  public String des;

  public int state;// 总体状态，2：总体状态稳定；3：总体状态轻微波动；4：总体状态波动较大
}
