/*
 * Holds the orderNumber and costValue, the amount kept as text, not a number.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 分级诊疗 下单返回实体
 */
public class ShiftConsultBean extends BaseModel {

	public String orderNumber;
	public String costValue;            //         "costValue": "订单金额（元）",
}
