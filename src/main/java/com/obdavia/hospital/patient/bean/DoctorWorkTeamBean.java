/*
 * One doctor in a work team, the element type of DoctorWorkTeamInfoBean's teamMemeber list; all
 * five fields are strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DoctorWorkTeamBean extends BaseModel {

    public String thumbnailIcon;//医生头像
    public String trueName;    //医生名称
    public String departmentName;   //医生科室
    public String positionalName;   //医生职称
    public String imUserId;    //医生IMUserId

}
