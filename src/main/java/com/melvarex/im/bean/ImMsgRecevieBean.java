package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Wraps a received ImMessage together with its command number.
 */
public class ImMsgRecevieBean implements Serializable {


    /**
     * command : 120
     */

    public ImMessage data;
    public int command;
}
