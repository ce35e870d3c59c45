package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Carries a single command string, as in the sample value shown.
 */
public class CommandBean implements Serializable {


    /**
     * command : 666
     */

    public String command;
}
