/*
 * Header descriptor with an int type and five string fields.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DynamicHeaderBean extends BaseModel {
    public int type;
    public String name;
    public String title;
    public String label;
    public String header;
    public String kind;
}
