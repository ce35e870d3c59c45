/*
 * Holds a single health record id string; no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class UserHealthRecordsIdBean extends BaseModel {
    public String userHealthRecordsId;  //获取到档案id
}
