/*
 * Holds name, tel, age, gender, nativePlace and relation, all as strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class HealthRecordNeedBean extends BaseModel {

    public String name;
    public String tel;
    public String age;
    public String gender;
    public String nativePlace;
    public String relation;
}
