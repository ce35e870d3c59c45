/*
 * A hospital name with its list of TeamPackageBean service packages.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class FamilyDocServiceContentBean extends BaseModel {
  public String hospitalName;
  public List<TeamPackageBean> listTeamPackage;//服务包主表
}
