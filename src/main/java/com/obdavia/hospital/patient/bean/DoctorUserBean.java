/*
 * Identifies a doctor by doctor id, IM user id and user id, alongside avatar, name and mobile.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DoctorUserBean extends BaseModel {

    public String thumbnailIcon;//	头像地址
    public String trueName;//	真实姓名
    public String doctorId;//	医生ID
    public String imUserId;//	医生IMUserId
    public String mobile;//	手机号

    public String userId;
}
