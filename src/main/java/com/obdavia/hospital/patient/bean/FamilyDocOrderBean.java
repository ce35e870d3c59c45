/*
 * Family doctor order with number, price, state, team, package, family and validity period, plus
 * lists of family members, doctors and package info. Prices are strings, while effectStartDate and
 * effectEndDate are long timestamps.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class FamilyDocOrderBean extends BaseModel {
  public String order_num;
  public String price;
  public String state;
  public String teamName;
  public String packageName;
  public String family;
  public long effectStartDate;//	有效期开始时间戳
  public long effectEndDate;//	有效期结束时间戳
  public String period;//	有效期
  public String serviceInfo;//	服务信息
  public List<ListFamilyBean> listFamily;
  public List<ListFamilyDocBena> listDoctor;
  public List<TeamPackageBean> listPackageInfo;
  public String originalPrice;//原价
}
