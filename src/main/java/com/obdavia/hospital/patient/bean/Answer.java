package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * The sample shows parent_id "0" and empty fields; every value, even the flags, is a string.
 */
public class Answer extends BaseModel {

  /**
   * content : 撒旦撒
   * msg_type : text
   * drugLeaveId :
   * trueName :
   * parent_id : 0
   * thumbnailIcon :
   */

  public String content;// 聊天内容
  public String msg_type;// text：文本信息；audio，音频；若是音频，content中存放对应的Url
  public String drugLeaveId;// 病历id
  public String trueName;//聊天名字
  public String parent_id;// 0：聊天方；1：系统方
  public String thumbnailIcon;// String,用户头像



}
