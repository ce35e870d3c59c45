/*
 * Holds a service name and phone number as two Strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class PlatKfBean extends BaseModel {

	public String serviceName;
	public String phoneNum;
}
