package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * duration is a string, such as "300" in the sample; parse it before arithmetic.
 */
public class AddSportsBean extends BaseModel {
  /**
   * duration : 300
   * spotrsName : 跑步
   */

  public String duration;// 时长
  public String spotrsName;// 运动名字
}
