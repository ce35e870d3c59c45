package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * Description:复诊  复诊 时间
 */

public class OfflineReconsultDetailTime extends BaseModel {
	public long cureDate;//就诊时间
	public String cureType;//: 就诊时段  1-上午  2-下午,
	public String id;//: ID,
	public String doctorId;//: 医生ID,
	public String isOpen;//: 是否开启  0未开启  1开启,
	public String weekDay;//: 星期  0周日  1周一。。。,
	public String cureAddress;//: 复诊地址,
	public String cureCost;//: 复诊费用	,
	public String cureLength;//: 复诊时长,
	/**
	 * A count held as text, so parse it before any arithmetic.
	 */
	public String freeCure;//: 就诊人数,
	public String startCureTime;
	public String endCureTime;
	public String remark;
	/**
	 * Defaults to false, so a new instance starts unselected.
	 */
	public boolean isSelected;
}
