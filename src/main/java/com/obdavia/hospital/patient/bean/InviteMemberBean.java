/*
 * Describes one member to invite: id, name, sex, birthday as a long, mobile and relation.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class InviteMemberBean extends BaseModel{
	//邀请群成员
	public String userId;
	public String userName;
	public String sex;
	public long birthday;
	public String mobile;
	public String relation;
}
