package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * Description:支付状态
 */

public class PayStateBean extends BaseModel {
	/**
	 * Compare the state as a string, because its values include "-1".
	 */
	public String state;// "state": "支付状态   1失败    2 成功   -1未支付 ",

}
