/*
 * Application group with an id, a name and a FunctionBean menu list.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class DeskBean extends BaseModel {
  public String groupId;//应用组id
  public String groupName;//应用组名称
  public List<FunctionBean> listMenu;//应用菜单
}
