/*
 * One family doctor team member; isCaptain is a string code, so compare it as text rather than as
 * a boolean.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FamilyTeamMemBean extends BaseModel {
  public String thumbnailIcon;//	医生头像
  public String doctorName;//	医生名称
  public String departmentName;//	科室名称
  public String positionaltitleName;//	职称
  public String imUserId;//	医生IMUserId
  public String skilled;//擅长
  public String isCaptain;//是否队长1是2否
}
