/*
 * Clinic summary with address, image, name, hospital id and introduction.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FamousClinic extends BaseModel {
  public String address;
  public String image;
  public String name;
  public String hospitalId;
  public String introduction;
}
