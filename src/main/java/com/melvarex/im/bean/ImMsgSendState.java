package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds a send acknowledgement with a command number, message text and integer code.
 */
public class ImMsgSendState implements Serializable {

    /**
     * command : 111
     * msg : 已收到消息，正在下推更新
     * code : 0
     */

    public int command;
    public String msg;
    public int code;

}
