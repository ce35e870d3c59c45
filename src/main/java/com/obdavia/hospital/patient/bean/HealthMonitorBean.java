/*
 * Has the same shape as HealthManagerItem: an image resource id, a name and an int id.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 说明   血糖血压监测
 */

public class HealthMonitorBean extends BaseModel {
    public int imgResId;
    public String name;
    public int id;
}
