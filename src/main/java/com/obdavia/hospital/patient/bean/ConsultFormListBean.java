package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * send_time is a long and is_answer an int, 1 meaning answered; every other field is a string.
 */
public class ConsultFormListBean extends BaseModel {


  /**
   * send_time : 1006
   * doctor_name : 摩拉鸡
   * form_name : 怕人
   * formId : 2121
   * formKey : 21212440713127
   * is_answer : 1
   */

  public long send_time; // 0
  public String doctor_name; // 12             医生姓名
  public String form_name; // 47              表的名字
  public String formId; // 2517A261B9BB44C0BC3E234A11E8BF3E       表的id
  public String formKey; // 610216411825795     表的key
  public int is_answer; // 1            是不是回答过了
}
