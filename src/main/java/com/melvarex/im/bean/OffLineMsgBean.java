package com.melvarex.im.bean;

import java.util.List;
import java.util.Map;

/**
 * Holds an offline-message reply: code, message, command, and data with the user id and message
 * lists.
 */
public class OffLineMsgBean {


    /**
     * code : 10000
     * msg : 离线消息获取成功
     * command : 123
     */

    public DataBean data;
    public int code;
    public String msg;
    public int command;

    /**
     * groups and friends each map a string key to that key's list of messages.
     */
    public static class DataBean {
        public String userid;
        public Map<String, List<ImMessage>> groups;
        public Map<String, List<ImMessage>> friends;
    }
}
