/*
 * Holds the total count, a per-type list of MyServiceLateListGroupByTypeBean, and the overall
 * latest message text and timestamp.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

/**
 * Description:信息中心 自己服务的最近消息
 */

public class MyServiceMsgBean extends BaseModel{
	public int myServiceCountTotal;//总数
	public List<MyServiceLateListGroupByTypeBean> myServiceLateListGroupByType;

	public String lateOrderMsg;
	public long lateCreateTime;
}
