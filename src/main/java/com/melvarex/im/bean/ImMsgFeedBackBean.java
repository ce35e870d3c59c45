package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds a server feedback reply with a command number, message text, data string and code.
 */
public class ImMsgFeedBackBean implements Serializable {

    /**
     * command : 101
     * msg : 成功连接IM服务器，请发送您的用户信息
     * data :
     * code : 10007
     */
    public int command;
    public String msg;
    public String data;
    public String code;

}
