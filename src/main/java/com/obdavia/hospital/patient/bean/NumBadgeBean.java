/*
 * Holds a single num value as a String, not an integer.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class NumBadgeBean extends BaseModel {
	public String num;
}
