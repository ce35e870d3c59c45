/*
 * Eeg order detail with the patient's mobile, birth date, sex, hospital, name and report download
 * URL.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class EegOrderDetailBean extends BaseModel {
    public String mobile;
    public String birthDate;//年-月-日
    public String sex;// 1男,2女
    public String hospitalName;
    public String userName;
    public String reportDownUrl;
}
