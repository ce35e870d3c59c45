/*
 * Names one insurance option. The constructor sets the boxed isSelcted flag to false, so it starts
 * out non-null.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 就诊信息页面保险信息实体bean类
 */
public class Insurance extends BaseModel{
	public Boolean isSelcted;
	public String name;
	public Insurance(String name) {
		this.name = name;
		this.isSelcted = false;
	}

}
