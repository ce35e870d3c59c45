/*
 * Family doctor team contact card with team id, name, phone, note, title, department and avatar,
 * all strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FamilyDoctorTeamBean extends BaseModel {
  public String teamId;//	  团队ID
  public String teamName;//	  团队名称
  public String teamMobile;//	  团队联系电话
  public String instructions;//	  备注
  public String positionaltitleName;//	  职称
  public String departmentName;//	  科室名称
  public String thumbnailIcon;//	  头像
}
