/*
 * Holds two lists, hospital info and hospital locations; both stay null until set.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class NearbyHospitalBean extends BaseModel {
	public List<ListHospitalMgrInfo> listHospitalMgrInfo;
	public List<ListHospitalLocation> listHospitalLocation;
}
