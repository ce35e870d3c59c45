/*
 * Summary of one order type: its int orderType, orderCount, and latest message with long
 * timestamp.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 信息中心 我做服务业务的列表
 */
public class MyServiceLateListGroupByTypeBean extends BaseModel {

    public long lateCreateTime;
    public String lateOrderMsg;
    public int orderCount;
    public int orderType;
}
