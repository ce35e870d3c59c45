package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * order_state is a string code, so compare it as text against the commented values.
 */
public class FamilyDocQyBean extends BaseModel {
  public String teamName;//团队名称
  public String packageName;//套餐
  public String order_state;//订单状态 0待支付 1已支付 2已取消
  public String thumbnailIcon;//头像
  public String memberCount;//成员个数
  public String orderId;
}
