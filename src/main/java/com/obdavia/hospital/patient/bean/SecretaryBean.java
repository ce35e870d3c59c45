/*
 * Links a doctorId with an imUserId; both fields are plain Strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class SecretaryBean extends BaseModel {

    public String doctorId; //     "doctor_id": "关联医生ID",

    public String imUserId;// imUserId": "IM_ID"
}
