/*
 * User record holding session token, profile fields, IM credentials, the linked hospital's
 * details, invite code and coordinates, all as strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class User extends BaseModel {

    public String token;
    public String mobile;

    public String userId;
    public String trueName;

    public String gender;
    public String birthday;
    public String thumbnailIcon;

    public String imToken;
    public String imUserId;

    public String hospitalAddress;
    public String hospitalGrade;
    public String hospitalName;
    public String hospitalId;
    public String hospitalType;

    public String selfInviteCode;
    /**
     * Latitude and longitude are Strings, so parse them before any numeric use.
     */
    public String latitude;
    public String longitude;

    public String hospitalIsMangoGrant;

    /*接口未使用*/
    public String hospitalPhone;
}
