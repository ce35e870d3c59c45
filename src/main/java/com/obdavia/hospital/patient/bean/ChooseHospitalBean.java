/*
 * Row for a grouped hospital list: a pinyin letter, area fields, a flag marking group header rows
 * and the hospitals under it.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class ChooseHospitalBean extends BaseModel {

  /**
   * pinyin : H
   * areaName : 华北
   * areaId : 12010048
   * index : 2222222
   */

  public String pinyin;
  public String areaName;
  public String areaId;
  public String index;

  public boolean isIndex; // 是否是个分组的头部

  public List<Hospital> hospitalList;


}
