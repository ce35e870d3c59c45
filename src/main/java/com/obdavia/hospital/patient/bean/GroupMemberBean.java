/*
 * Splits a group's members into two DoctorUserBean lists, one for doctors and one for users.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

/**
 * 群成员信息
 */
public class GroupMemberBean extends BaseModel {

    public List<DoctorUserBean> doctorList;
    public List<DoctorUserBean> userList;
}
