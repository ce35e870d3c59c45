/*
 * Holds a group-dissolved notice: a command number and data with the group id.
 */
package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * 群聊被解散消息
 */
public class StopConversationEvent implements Serializable {

    /**
     * data : {"groupId":"26"}
     * command : 161
     */

    public DataBean data;
    public int command;

    public static class DataBean {
        /**
         * groupId : 26
         */

        public String groupId;
    }
}
