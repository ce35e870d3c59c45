package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Event object carrying an integer connection state set once at construction.
 */
public class ConnectStateEvent implements Serializable {
    public int state;

    public ConnectStateEvent(int state) {
        this.state = state;
    }
}
