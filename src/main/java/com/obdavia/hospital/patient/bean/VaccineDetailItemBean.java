/*
 * Title and content string pair; no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class VaccineDetailItemBean extends BaseModel {
    public String title;
    public String content;
}
