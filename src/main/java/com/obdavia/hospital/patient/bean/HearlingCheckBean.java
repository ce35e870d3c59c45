/*
 * Records one hearing check: its id and state, a name, high and low frequency values, a long
 * creation time, and userOrDoctorId with userType.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class HearlingCheckBean extends BaseModel {
    public String hearingId;
    public String hearingState;
    public String trueName;
    public String highFrequency;
    public String lowFrequency;
    public long createTime;
    public String userOrDoctorId;
    public String userType;


}
