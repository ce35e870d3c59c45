package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * orderState and notifyType are strings, so compare them as text, such as "0".
 */
public class EegOrderBean extends BaseModel {

    public String ehReportOrderId;//脑电订单Id
    public String orderNum;//	订单号
    public String orderState;//	状态0：待支付 1：报告生成中 2：已完成 3：失败
    public String createTime;//	开始时间
    public String notifyType;//已评价2未评价
}
