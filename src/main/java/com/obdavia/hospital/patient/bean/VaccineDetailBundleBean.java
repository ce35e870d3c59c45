/*
 * Bundles a vaccine's id, long date and name with the baby's name and id.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class VaccineDetailBundleBean extends BaseModel {
    public String vaccineId;
    public long vaccineDate;
    public String vaccineName;

    public String babyName; //宝贝名称
    public String babyId; //宝贝跟随ID
}
