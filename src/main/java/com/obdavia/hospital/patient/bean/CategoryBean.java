/*
 * Holds a hospital group's id and name, both as strings, as the sample shows.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class CategoryBean extends BaseModel {
  /**
   * hospitalGroupId : 141B721513E644EEB3A4240263039CE8
   * hospitalGroupName :
   */

  public String hospitalGroupId;// 大医院id
  public String hospitalGroupName;// 大医院名字
}
