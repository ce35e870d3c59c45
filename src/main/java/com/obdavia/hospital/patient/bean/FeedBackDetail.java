package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;
import com.melvarex.base.bean.ImageUploadBean;

import java.util.List;

public class FeedBackDetail extends BaseModel {
  //opinionId		ID
  //title		标题
  //createTime		创建时间
  //phone	联系电话
  //content		具体描述
  public String opinionId;
  public String title;
  public String createTime;
  public String phone;
  public String content;
  /**
   * Both lists have no initializer, so they stay null until assigned.
   */
  public List<FeedBackCommentBean> commentsList;
  public List<ImageUploadBean> opinionImageList;
  public String unit;
}
