/*
 * Title choice with String id and name and a primitive isCheck defaulting false.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class PositionBean extends BaseModel {

	public String positionaltitlesId;//={"positionaltitlesId":"职称id","positionaltitlesName":"职称名称"}
	public String positionaltitlesName;
	public boolean isCheck;
}
