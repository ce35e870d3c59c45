/*
 * Holds one opinionId String and, unlike most beans here, skips BaseModel.
 */
package com.obdavia.hospital.patient.bean;

public class OpinionIdBean {

	/**
	 * json{"opinionId": "随访系统主键ID"}
	 */

	public String opinionId;
}
