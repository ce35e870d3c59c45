/*
 * Data holder for a month of sign-in state: a consecutive-day count, a timestamp, a month label
 * and a list of DateInfo day entries. The sample in the class comment shows each entry as a
 * two-digit day string with isSign set to 0 or 1.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class AppSignRecord extends BaseModel {


  /**
   * continuousDays : 0
   * currentDateTime : 1510794836162
   * currentMouth : 11月
   * listMyAppSign : [{"date":"01","isSign":0},{"date":"02","isSign":0},{"date":"03","isSign":0},{"date":"04","isSign":0},{"date":"05","isSign":0},{"date":"06","isSign":1},{"date":"07","isSign":1},{"date":"08","isSign":1},{"date":"09","isSign":1},{"date":"10","isSign":1},
   * {"date":"11","isSign":0},{"date":"12","isSign":0},{"date":"13","isSign":0},{"date":"20","isSign":0},{"date":"21","isSign":0},{"date":"22","isSign":0},{"date":"23","isSign":0},{"date":"24","isSign":0},{"date":"25","isSign":0},{"date":"26","isSign":0},{"date":"27","isSign":0},
   * {"date":"28","isSign":0},{"date":"29","isSign":0},{"date":"30","isSign":0},{"date":"31","isSign":0}]
   */

  public String continuousDays;// 142,
  /**
   * A long holding epoch milliseconds, as the sample value shows, unlike the day count, which is
   * kept as a string.
   */
  public long currentDateTime;// 1510642387371,
  public String currentMouth;// 11月
  public List<DateInfo> listMyAppSign;

}
