package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class FamilyDocOrderParamBean extends BaseModel {
  public String teamId;//	团队组ID
  public String packageId;//	套餐ID
  public String userId;//	用户ID
  public long effectStartDate;//	有效期开始时间戳
  public long effectEndDate;//	有效期结束时间戳
  public String family;//	家庭关系
  public String idCardNum;//	身份证号
  public String period;//	服务期限
  public String price;//	购买金额
  public String agreement;//协议 0新增协议 1、续包协议  2.签约
  /**
   * Primitive booleans, so both read false when not set.
   */
  public boolean isNewUser;//新增加
  public boolean needSign;//新增加
  public String hospitalId;//	医院ID

  /**
   * mList starts empty, not null, and holds TeamPackageBean entries alongside packageId.
   */
  public ArrayList<TeamPackageBean> mList=new ArrayList<>();
}
