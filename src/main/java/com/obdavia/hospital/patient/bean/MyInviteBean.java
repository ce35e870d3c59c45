/*
 * One invited person: mobile, name, reward and audit status with reason, creation time as text,
 * and isUser.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class MyInviteBean extends BaseModel {
	public String mobile;
	public String trueName;
	public String codeRewardStatus;
	public String codeAuditStatus;
	public String codeAuditReason;
	public String creatTime;
	public boolean isUser;
}
