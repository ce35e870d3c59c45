/*
 * Carries a doctor summary as strings: department, name, id, title, skills and thumbnail icon.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class GlanceBean extends BaseModel {

    public String departmentsName;
    public String trueName;
    public String doctorId;
    public String positionaltitlesName;
    public String skilled;
    public String thumbnailIcon;
}
