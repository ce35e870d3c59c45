package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Pairs an unread message count with the latest conversation.
 */
public class UnReadAndLastMsg implements Serializable {

    public int unReadCount;
    public ImConversation lastConversation;

}
