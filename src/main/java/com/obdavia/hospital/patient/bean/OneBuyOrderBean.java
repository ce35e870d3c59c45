/*
 * Holds an order number and payAmount, both kept as Strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * Description: 异常 的 订单
 */

public class OneBuyOrderBean extends BaseModel {
	public String orderNumber;
	public String payAmount;
}
