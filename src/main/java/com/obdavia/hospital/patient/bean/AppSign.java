/*
 * Data holder for sign-in figures: a consecutive-day count and two DXcoin amounts, all kept as
 * strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class AppSign extends BaseModel {
  /**
   * continuousDays : 142
   * tomorrowDXcoin : 255
   * currentDXcoin : 85
   */

  public String continuousDays;
  public String tomorrowDXcoin;
  public String currentDXcoin;
}
