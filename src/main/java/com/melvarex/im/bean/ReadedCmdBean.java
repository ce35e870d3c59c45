package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds a read-receipt command with the command string and two user ids.
 */
public class ReadedCmdBean implements Serializable {

    /**
     * cmd : 9
     * imUserId : 1
     * otherId : 1
     */

    public String cmd;
    public String imUserId;
    public String otherId;
}
