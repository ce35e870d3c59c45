/*
 * Holds a last call id and a chat time string. isNeedToUpload starts true on each new instance.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 用于记录最后通信记录
 */

public class LastCallDataBean extends BaseModel {
    public String lastCallId;
    public String lastChatTimes;
    public boolean isNeedToUpload=true;
}
