/*
 * Holds an order_num and its costValue, both as text.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class OrderNumBean extends BaseModel {

	public String order_num;
	public String costValue;
}
