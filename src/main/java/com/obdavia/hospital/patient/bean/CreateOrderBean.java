/*
 * Two string fields describing a newly created order.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class CreateOrderBean extends BaseModel {
  public String orderNumber;//订单ID:C10001;
  public String project;//医院提供的检查名称
}
