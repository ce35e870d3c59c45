/*
 * Referral hospital record with id, name, remarks, grade, address, url and group details, all as
 * strings except the isGroup flag.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * describe：转诊医院信息
 */

public class ShiftHospitalBean extends BaseModel {
    //医院id、医院名称、备注
    //医院等级、地址、网址
    public String hospitalId;
    public String hospitalName;
    public String remarks;

    public String grade;
    public String address;
    public String url;

    public String groupName;
    /**
     * Can be null for hospitals that do not return it, so check before use.
     */
    public String hospitalLevel;//有中医的才返回
    public String hospitalGrade;
    public boolean isGroup;
}
