/*
 * Feedback list entry with opinion id, title, time, flower and comment counts, and unit, all
 * strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FeedBack extends BaseModel {
  public String opinionId;
  public String title;
  public String createTime;
  public String flowers;
  public String countComments;
  public String unit;
}
