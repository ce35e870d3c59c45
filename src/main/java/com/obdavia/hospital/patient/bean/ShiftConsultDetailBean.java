/*
 * Referral request record holding patient details, hospital names, illness description, advice
 * image, status and submit time as public fields, with no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * describe：转诊请求
 */

public class ShiftConsultDetailBean extends BaseModel {
    public int id;
    public String userId;
    public String patientName;
    public String hospitalName;
    public String patientAge;
    public String patientSex;
    public String illnessDesc;
    public String adviceImg;
    public String acceptHospitalId;
    /**
     * Kept as a String, so compare it with equals against "0", "1" or "2", not with ==.
     */
    public String actionType;//状态 0待接诊 1已接诊 2不转诊
    public long createTime;//提交时间
    public String patientMobile;
}
