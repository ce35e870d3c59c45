package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * Identifies a category by ID and name, both held as strings.
 */
public class FocusCategoryBean extends BaseModel {
  public String categoryName;//	科室名称
  public String categoryId;//	科室ID
}
