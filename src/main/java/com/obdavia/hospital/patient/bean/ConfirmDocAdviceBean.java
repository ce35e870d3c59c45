/*
 * Data for confirming medical advice: advice id, receiving hospital, remark, action type, user id,
 * and patient name, age, mobile and sex, all strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ConfirmDocAdviceBean extends BaseModel {

    public String id;   //医嘱标志id
    public String acceptHospitalId;     //接诊医院id
    public String adviceRemark;     //确认医嘱说明
    public String actionType;       // 是否确认
    public String userId;       // userId
    public String patientName;
    public String patientAge;
    public String patientMobile;
    public String patientSex;

}
