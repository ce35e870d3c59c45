/*
 * Holds colspan and rowspan as Strings, which callers must parse.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class RowColumBean extends BaseModel {

	public String colspan;
	public String rowspan;
}
