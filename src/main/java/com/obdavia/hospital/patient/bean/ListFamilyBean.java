/*
 * Holds one family member's name, sex, card, relation and age, along with the userId and familyId.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 家人健康人信息（服务器返回）
 */

public class ListFamilyBean extends BaseModel {
    public String familyname;
    public String sex;
    public String familycard;
    public String relation;
    public String age;
    public String userId;
    public String familyId;
}
