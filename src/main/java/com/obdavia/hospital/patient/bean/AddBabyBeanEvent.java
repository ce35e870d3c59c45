/*
 * Event object holding a list of Baby records, keeping the list reference the constructor
 * receives.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class AddBabyBeanEvent extends BaseModel {
  public AddBabyBeanEvent(ArrayList<Baby> mBabies) {
    this.mBabies = mBabies;
  }

  public ArrayList<Baby> mBabies;
}
