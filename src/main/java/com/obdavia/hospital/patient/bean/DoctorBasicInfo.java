/*
 * A doctor's achievement and introduction texts plus a list of Introduce entries.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class DoctorBasicInfo extends BaseModel {
  public String doctor_achievement;
  public String doctor_introduction;
  public List<Introduce> doctor_more;
}
