/*
 * Describes one family with its head; isFamilyHead is a String, and listFamilyMember is null until
 * set.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class MyFamilyBean extends BaseModel{
	public String familyId;
	public String familyName;
	public String familyHead;
	public String isFamilyHead;
	public List<MyFamilyMemberBean> listFamilyMember;//家庭成员列表
}
