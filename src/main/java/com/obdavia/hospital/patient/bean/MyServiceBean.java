package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

//"create_time": "创建时间",
//"order_id": "订单ID",
//"orderType": "订单类型（1：远程门诊， 2：居家病床，3：转诊服务，4：分级诊疗，5：电子病历，6：健康评估，7：老吾老，8：全民健康管理 9:面对面问答 10：居家护理  ",
//"order_state": "订单状态（前端显示状态  0表示待支付，1表示待咨询，2表示待收货，3表示已完成）",
//"order_num": "订单名称",
//"order_cost": "订单费用（单位 分）",
public class MyServiceBean extends BaseModel {

	public String orderId;
	public String order_state;
	public String order_num;
	public String orderType;
	public long createTime;
	public String doctorName;
	/**
	 * Held as text; the header note gives order_cost in fen, so 1500 means 15.00.
	 */
	public String orderCost;
	public String doctorImUserId;
}
