/*
 * Toast entry with id, content and time strings; no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class UploadToastBean extends BaseModel {

    public String id;
    public String content;
    public String time;
}
