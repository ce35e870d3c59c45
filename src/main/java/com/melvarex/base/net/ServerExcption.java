package com.melvarex.base.net;

/**
 * A response whose code is not "200"; carries the server's message for display.
 */
public class ServerExcption extends Exception {

    private String msg;

    public ServerExcption(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
