package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * chatId is an int while sender and receiver ids are strings; isRead is "0" or "1" as text, so
 * compare with equals.
 */
public class ChatBean extends BaseModel {


  /**
   * content : 等下发的语音
   * chatId : 218
   * isRead : 0
   * createTime : 1507081482006
   * originatorId : 16E53591879F4450A866E7D129924F6D
   * originator :
   * type : 0
   * targetPersonId : 29FFD1E238FF49E0AEE46E28ABD0807E
   * targetPerson :
   */

  public String content;// 消息内容
  public int chatId; // 10，唯一标识
  public String isRead; // 0 是否已读 1 已读   已经发送就变成已读
  public long createTime; // 1496044171518  消息时间
  public String originatorId; // 6DD76DFE4D814C03AA7392F6A347A37C          消息发起人id
  public String originator; // 消息发起人
  public String type; //  发消息的类型
  public String targetPersonId; // 29FFD1E238FF49E0AEE46E28ABD0807E      接受人id
  public String targetPerson; // 接受人

}
