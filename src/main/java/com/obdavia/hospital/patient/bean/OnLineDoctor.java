/*
 * Doctor entry with hospital, department, title, skills and both prices as Strings; isUserFocus is
 * a String flag, while isFd and isLable default to false.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 在线医生
 */
public class OnLineDoctor extends BaseModel {

	public String doctorId;
	public String positionaltitlesName;
	public String departmentsName;
	public String thumbnailIcon;
	public String trueName;
	public String isCaptain;
	public String hospitalName;
	public String imUserId;
	public String skilled;
	public String videoPrice;
	public String graphicPrice;
	public String isUserFocus;// 1是关注， 0不关注
	public String hospitalId;
	public boolean isFd;
	public boolean isLable;
	public String lableName;
}
