package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds extra message data: a message id, a voice length, and image width and height as doubles.
 */
public class ExtStrBean implements Serializable {

    /**
     * messageId : a123
     * voiceLength : 12
     * imageWidth : 202
     * imageHeight : 203
     */

    public String messageId;
    public double voiceLength;
    public double imageWidth;
    public double imageHeight;
}
