/*
 * Event with one flag String initialised to empty rather than null.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 选择了新的医院
 */
public class RegisterChangeHospital extends BaseModel {
    public String flag = "";
}
