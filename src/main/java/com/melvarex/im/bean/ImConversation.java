package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds one conversation row: the two parties, chat type, last content and time, unread count, top
 * flag, spare obj1 to obj5 strings, and display data for the other side or group. Only equals is
 * overridden; every other member is a plain public field.
 */
public class ImConversation implements Serializable {

    /**
     * id : 10001
     * from : 10000
     * to : 10001
     * chat_type : 0
     * hosiptal_id : 1
     * content : 内容
     * create_time : 1545724124000
     * msg_count : 2
     * is_top : 0
     * obj1 :
     * obj2 :
     * obj3 :
     * obj4 :
     * obj5 :
     */

    public String id;
    public String from;
    public String to;
    public String dbUserId;
    public int chatType;
    public String hosiptalId;
    public String content;
    public long createTime;
    public String endSendUserName;
    public int msgCount;
    public boolean isTop;
    public String obj1;
    public String obj2;
    public String obj3;
    public String obj4;
    public String obj5;
    public String otherName;
    public String otherAvatar;
    public int otherUserType;
    public boolean hasLoadingHistory;
    public boolean isLoseEffect;
    public String group_id;
    public String menberAvatars;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ImConversation) {
            if (((ImConversation) obj).id.equals(id)) {
                return true;
            }
        }
        return super.equals(obj);
    }

}
