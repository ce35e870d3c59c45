/*
 * Three string fields, name, package name and card; no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class TcisCFBean extends BaseModel {
    public String name;
    public String packageName;
    public String card;
}
