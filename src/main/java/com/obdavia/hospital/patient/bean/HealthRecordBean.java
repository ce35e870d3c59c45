/*
 * Summarises one health record by id, name, gender, relation, creation time and age, plus an
 * isChecked selection flag.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class HealthRecordBean extends BaseModel {
    public String userHealthRecordsId;
    public String name;
    public String gender;
    public String relation;
    public String creatTime;
    public String age;
    public boolean isChecked;
}
