package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import io.rong.imlib.model.Message;

/**
 * A chat message that was sent, for the chat screen to record on the server.
 */
public class ImSendEvent extends BaseModel {
    private Message message;

    public ImSendEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
