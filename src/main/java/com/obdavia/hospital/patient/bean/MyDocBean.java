package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class MyDocBean extends BaseModel {

	public String doctorId;
	public String imUserId;// 医生IM_ID
	public String trueName;
	public String hospitalName;
	public String departmentsName;
	public String positionaltitlesName;
	public String thumbnailIcon;
	/**
	 * Uses 1 and 2 rather than 0 and 1, so an unset value of 0 matches neither state.
	 */
	public int isFocus;// 1-已关注 2-未关注
	public int status;
	public boolean isGroup;// is_group": "是否是群组 ture 是群组 false 不是群组",
	public String groupName;// group_name": "组名称",
	public String hospitalId;// hospital_id": "医院ID",

}
