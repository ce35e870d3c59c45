/*
 * Holds one member of a family: contact, age, sex and relation as text, a familyId String as in
 * MyFamilyBean, and isFmaily defaulting to false.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class MyFamilyMemberBean extends BaseModel{
    public String thumbnailIcon;
    public String familyMemberId;
    public String userAge;
    public String userName;
    public String userType;
    public String mobile;
    public String relation;
    public String familyId;
    public boolean isFmaily;
    public String proxyId;//用户id
    public String userSex;
}
