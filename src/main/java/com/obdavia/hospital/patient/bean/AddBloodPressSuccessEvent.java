/*
 * Field-free object with no data; only its type tells it apart.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class AddBloodPressSuccessEvent extends BaseModel {
  public AddBloodPressSuccessEvent() {
  }
}
