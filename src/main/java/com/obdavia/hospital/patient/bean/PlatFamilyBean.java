/*
 * Three family fields shared with MyFamilyBean, without isFamilyHead or members.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class PlatFamilyBean extends BaseModel {
	public String familyId;
	public String familyName;
	public String familyHead;
}
