/*
 * Doctor summary with thumbnailIcon, names, department, title, skilled text and imUserId, all
 * public Strings without validation.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class MyDoctor extends BaseModel{
    public String thumbnailIcon;
    public String doctorId;
    public String departmentsName;
    public String positionaltitlesName;
    public String skilled;
    public String trueName;
    public String imUserId;
}
