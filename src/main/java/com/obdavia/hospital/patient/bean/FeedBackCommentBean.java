/*
 * One comment on a feedback entry, together with its hospital name.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FeedBackCommentBean extends BaseModel {
  public String comments;
  public String hospitalName;//医院名称
}
