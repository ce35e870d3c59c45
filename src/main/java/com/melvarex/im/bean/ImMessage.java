package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds one chat message as sent or received: ids of sender and receiver, content and extra
 * string, group and sender display data, creation and tips times, command, spare obj fields and
 * local file paths. Integer fields hold chat, message, device and user types, and sendState
 * records delivery progress using the codes listed beside it.
 */
public class ImMessage implements Serializable {

    /**
     * id : 10000-telegram-1550570266796
     * from : 10000
     * to : telegram
     * createTime : 1550570266796
     * chatType : 0
     * content : 内容
     * msgType : 2
     * hosiptalId : 1
     * group_id : 34
     * cmd : 3
     */

    public String id;
    public String from;
    public String to;
    public String dbUserId;
    public String content;
    public String extStr;
    public String fromName;
    public String groupName;
    public String groupAvatar;
    public String fromUserAvatar;
    public String hosiptalId;
    public String group_id;
    public long createTime;
    public long tipsTime;
    public String cmd;
    public String obj1;
    public String obj2;
    public String obj3;
    public String obj4;
    public String obj5;
    public String thumbnail;
    public String localFilePath;

    public String conversationId;

    public int chatType;
    public int msgType;
    public int deviceType;
    public int userType;
    /**
     * 1 发送失败
     * 2 发送中
     * 3 发送成功
     */
    public int sendState;
}
