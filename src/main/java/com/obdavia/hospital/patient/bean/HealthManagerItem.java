/*
 * Pairs an image resource id with a display name and an int id.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class HealthManagerItem extends BaseModel {
    public int imgResId;
    public String name;
    public int id;
}
