/*
 * Wraps a single DXcoin value, kept as a string rather than a number.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DXcoinBean extends BaseModel {
  public String DXcoin;
}
