/*
 * Doctor search filters plus an int pageNum, which stays zero until set.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class SearchDoctorParam extends BaseModel {

	public String hospitalId;
	public String departmentId;
	public String positionId;
	public String info;
	public int pageNum;
}
