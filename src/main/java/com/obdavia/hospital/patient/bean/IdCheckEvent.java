/*
 * Carries a single id string, the only field in this class.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class IdCheckEvent extends BaseModel{
	public String id;
}
