/*
 * Groups blood pressure records as StepBean entries under a month label and a string listing days,
 * in the format the sample shows.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class BloodPressRecodBean extends BaseModel {


  /**
   * listHypertensionRecord : []
   * dateTime : 2017年10月
   * dateTimeInfo : 1号、2号、3号
   */

  public String dateTime;// 2017年10月
  public String dateTimeInfo;// 1号、2号、3号
  public List<StepBean> listHypertensionRecord;
}
