/*
 * Wraps a single orderId String with no other state.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class OrderIdBean extends BaseModel {

	public String orderId;//     "order_id": "订单ID"
}
