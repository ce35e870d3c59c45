/*
 * Holds a title and info pair. The only constructor sets both and leaves more_id null until it is
 * assigned.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 就诊界面实体bean
 */

public class Introduce extends BaseModel {
	public String more_id;
	public String more_title;
	public String more_info;

	public Introduce(String more_title, String more_info) {
		this.more_title = more_title;
		this.more_info = more_info;
	}

}
