package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

/**
 * dateTimeInfo is text listing days, not a number.
 */
public class BloodSugarRecordBean extends BaseModel {

  /**
   * listBloodsugarRecord : []
   * dateTime : 2017年11月
   * dateTimeInfo : 15号
   */

  public String dateTime;// 2017年11月
  public String dateTimeInfo;//15号
  public List<StepBean> listBloodsugarRecord;
}
