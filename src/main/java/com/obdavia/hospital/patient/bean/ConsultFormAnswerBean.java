/*
 * One answer to a form item, linked by item_id.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ConsultFormAnswerBean extends BaseModel {
  public String item_id;
  public String answer_content; // 回答内容
}
