/*
 * Pairs a category id with its name.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class InfoCategory extends BaseModel{
	public String categoryId;
    public String name;
}
