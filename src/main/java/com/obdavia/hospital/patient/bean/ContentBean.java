/*
 * Wraps one content string, which the sample shows may be null.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ContentBean extends BaseModel {
  /**
   * content : null
   */

  public String content;
}
