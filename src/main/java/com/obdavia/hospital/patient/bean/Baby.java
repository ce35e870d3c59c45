package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * baby_age is preformatted text, such as "22个月", kept apart from the numeric baby_birthday.
 */
public class Baby extends BaseModel {
  /**
   * baby_id : 26650932-A932-44A4-92A5-2A05B7D814E1
   * baby_name : 小明
   * baby_sex : 男
   * baby_age : 22个月
   * baby_birthday : 1470931200000
   * baby_vaccine_code : 12010036
   */

  public String baby_id; // 宝宝的id
  public String baby_name; // 宝宝的名字
  public String baby_sex; // 宝宝性别
  public String baby_age; // 宝宝年龄
  public long baby_birthday; // 宝宝生日
  public String baby_vaccine_code; // 疫苗信息那边用的studentid
  public String imagUrl;// 宝宝头像
  public String uploadId; // 上传的id
  public NextReservationBean nextReservation;
}
