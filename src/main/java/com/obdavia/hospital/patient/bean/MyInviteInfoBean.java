/*
 * Holds the invite code and two int counts, which stay zero until set.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 邀请的人数
 */
public class MyInviteInfoBean extends BaseModel {
    public String selfInviteCode;//": "邀请码",
    public int myInviteDoctorCount;//": "邀请医生数",
    public int myInviteUserCount;//": "邀请用户数"
}
