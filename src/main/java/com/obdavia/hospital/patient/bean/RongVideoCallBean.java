/*
 * Video call record with callId, chat counts as text, and long saveTime.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class RongVideoCallBean extends BaseModel {

	public String callId;
	public String chatTimes;
	public String chatCount;
	public long saveTime;
}
