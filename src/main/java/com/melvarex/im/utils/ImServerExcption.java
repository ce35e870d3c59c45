package com.melvarex.im.utils;

/**
 * An IM server answer whose code is not "200", carrying the server's message.
 */
public class ImServerExcption extends Exception {
    private String msg;

    public ImServerExcption(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
