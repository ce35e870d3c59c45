/*
 * Message-center row with int resId, id and unRead, a long lastTime, and two Strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class MessageCenterBean extends BaseModel {
	public int resId;
	public String name;
	public int id;
	public String des;
	public int unRead;
	public long lastTime;
}
