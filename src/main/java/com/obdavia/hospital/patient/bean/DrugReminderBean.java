/*
 * A short reminder summary made of drug name, image path, doctor, rate and time, all strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DrugReminderBean extends BaseModel {

    public String drugName;
    public String imgPath;
    public String doctor;
    public String rate;
    public String time;
}
