/*
 * Holds phone, doctorName, consultation, doctorMobile and url, all public Strings without
 * validation.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class PhoneBean extends BaseModel {
    public String phone;
    public String doctorName;
    public String consultation;
    public String doctorMobile;
    public String url;

}
