/*
 * Wraps a single content URL string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ContentUrlBean extends BaseModel {
  public String contentUrl;
}
