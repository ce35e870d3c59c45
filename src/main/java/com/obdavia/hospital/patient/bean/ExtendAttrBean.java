/*
 * Holds column and row span values as strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ExtendAttrBean extends BaseModel {
    public String colspan;
    public String rowspan;
}
