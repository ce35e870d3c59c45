/*
 * Holds a health record's base-info section as strings, each field prefixed with baseInfo_,
 * including id, name, birth, sex, nation, relation, education and blood.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class HealthRecordAllTypeBean extends BaseModel {

    public String baseInfo_id;
    public String baseInfo_name;
    public String baseInfo_birth;
    public String baseInfo_sex;
    public String baseInfo_nation;
    public String baseInfo_relation;
    public String baseInfo_edu;
    public String baseInfo_compony;
    public String baseInfo_gms;
    public String baseInfo_blood;

}
