/*
 * Area entry with id, name, grade and parent id as strings, linking each area to its parent.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ChinaAraeBean extends BaseModel {

  /**
   * areaId : 110115
   * areaName : 大兴
   * grade : 3
   * areaParentId : 110100
   */

  public String areaId;
  public String areaName;
  public String grade;
  public String areaParentId;
}
