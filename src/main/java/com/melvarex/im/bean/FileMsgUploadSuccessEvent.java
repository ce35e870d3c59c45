package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Event carrying the id of an upload, passed in at construction.
 */
public class FileMsgUploadSuccessEvent implements Serializable {
    public String uploadId;

    public FileMsgUploadSuccessEvent(String uploadMsgId) {
        this.uploadId = uploadMsgId;
    }
}
