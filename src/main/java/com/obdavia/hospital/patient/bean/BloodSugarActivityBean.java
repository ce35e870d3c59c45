/*
 * Holds today's blood sugar records as StepBean entries, together with a current month label
 * string such as the sample shows.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class BloodSugarActivityBean extends BaseModel {


  /**
   * listTodayBloodsugarRecord : []
   * nowTime : 2017年10月
   */

  public String nowTime;// 2017年10月
  public List<StepBean> listTodayBloodsugarRecord;
}
