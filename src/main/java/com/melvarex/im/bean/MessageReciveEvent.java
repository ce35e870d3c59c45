/*
 * Event that wraps a received ImMessage, which is passed in at construction.
 */
package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * 接受到消息
 */
@SuppressWarnings("all")
public class MessageReciveEvent implements Serializable {
    public ImMessage mImMessage;

    public MessageReciveEvent(ImMessage imMessage) {
        mImMessage = imMessage;
    }
}
