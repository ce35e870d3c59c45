/*
 * Selectable drug category; hospitalId and id default to empty strings, and isSelcted starts
 * false.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DrugType extends BaseModel{
  public String hospitalId="";
  public String id="";
  public String name;
  public boolean isSelcted;

  public DrugType(String name) {
    this.name = name;
    this.isSelcted = false;
  }

}
