/*
 * Holds one lung capacity entry: an int lungValue, text createTime, and an isShowDel flag
 * defaulting to false.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class LungCapacity extends BaseModel{
	public String lungCapacityId;
	public String userType;
	public String createTime;
	public int lungValue;
	public boolean isShowDel;
	public String trueName;
	public String userOrDoctorId;
}
