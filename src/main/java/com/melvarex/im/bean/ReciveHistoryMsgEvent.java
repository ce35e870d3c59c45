/*
 * Event that wraps one OffLineMsgBean reply, passed in at construction.
 */
package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * 获取离线消息
 */
public class ReciveHistoryMsgEvent implements Serializable {
    public OffLineMsgBean bean;

    public ReciveHistoryMsgEvent(OffLineMsgBean bean) {
        this.bean = bean;
    }
}
