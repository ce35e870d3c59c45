/*
 * Holds one free-diagnosis setting as strings: doctor, date, two numbered start and end time
 * pairs, a sum, a switch flag, address, remark and a confirm flag.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FreeDiagnosisSettingBean extends BaseModel {
    public String diagnosisSettingId;
    public String doctorName;
    public String diagnosisDate;
    public String diagnosisStartTime1;
    public String diagnosisEndTime1;
    public String diagnosisStartTime2;
    public String diagnosisEndTime2;
    public String diagnosisSum;
    public String diagnosisSwitch;
    public String diagnosisAddress;
    public String remark;
    public String isConfirm;
}
