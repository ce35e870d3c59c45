/*
 * Doctor entry whose nine String fields all also appear in OnLineDoctor; video and graphic prices
 * stay text.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class RecomDoctor extends BaseModel {

	public String doctorId;
	public String positionaltitlesName;
	public String departmentsName;
	public String thumbnailIcon;
	public String trueName;
	public String imUserId;
	public String skilled;
	public String videoPrice;
	public String graphicPrice;

}
