package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 订单已支付
 */
public class ReleaseOrderEvent extends BaseModel {
}
