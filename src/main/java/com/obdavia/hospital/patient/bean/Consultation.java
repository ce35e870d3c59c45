package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

/**
 * Top-level message with its replies in listAnswer, each an Answer carrying the same message
 * fields.
 */
public class Consultation extends BaseModel {

  /**
   * content : 1003
   * msg_type : picture
   * drugLeaveId :
   * trueName :
   * parent_id : 0
   * thumbnailIcon : null
   */

  public String content; // 1              内容  或者链接
  public String msg_type; // picture           内容种类     图片    文本
  public String drugLeaveId;
  public String trueName; // 病人名字
  public String parent_id;
  public String thumbnailIcon; // null      病人头像
  public List<Answer> listAnswer;// 回答的内容

}
