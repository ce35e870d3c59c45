/*
 * Personal-center entry with int id and resId, name, and a showRedPoint flag.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class PersonalCenterTool extends BaseModel {
    public int id;
    public String name;
    public boolean showRedPoint;
    public int resId;
}
