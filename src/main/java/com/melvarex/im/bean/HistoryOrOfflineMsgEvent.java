package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Event fields that describe a request for history or offline messages by group, user, sender and
 * type.
 */
public class HistoryOrOfflineMsgEvent implements Serializable {
    public String groupId;
    public String userId;
    public String cmd;
    public String type;
    public String fromUserId;
    public boolean isFilte;
}
