/*
 * Doctor profile holder: name, department, hospital, title, icon, specialty, introduction and
 * achievement strings, with no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class UnionDoctor extends BaseModel {
    public String trueName;
    public String departmentName;
    public String hospitalName;
    public String positionaltitle;

    public String thumbnailIcon;
    public String skilled;

    public String doctor_introduction;
    public String doctor_achievement;

}
