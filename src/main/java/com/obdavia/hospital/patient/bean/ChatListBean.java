package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * One conversation summary per row; unReadNum defaults to 0 and createTime is a long, while type
 * stays a string.
 */
public class ChatListBean extends BaseModel {


  /**
   * imUserId : FA15355E0C0146748274D85DF2245E74
   * type : 0
   * createTime : 1508487299273
   * unReadNum : 0
   * trueName :
   * targetIcon : 8.jpg
   * content : 8755
   * userId : 69C92240458B450183EA563BACD85C6E
   */

  public String imUserId; // imUserId
  public String type; // 0 最后聊天内容的类型
  public long createTime; // 1507427639338           时间
  public int unReadNum; // 0           未读消息数量
  public String trueName; // 对方姓名
  public String targetIcon; // null      对方头像
  public String content; // 1004         内容
  public String userId;// 69C92240458B450183EA563BACD85C6E

}
