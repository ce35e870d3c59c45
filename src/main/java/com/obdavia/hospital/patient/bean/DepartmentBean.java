/*
 * Recursive department entry: childList nests more DepartmentBean objects, and isCheck defaults to
 * false.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class DepartmentBean extends BaseModel {
  public String departmentsId;
  public String departmentsName;
  public List<DepartmentBean> childList;
  public boolean isCheck;
}
