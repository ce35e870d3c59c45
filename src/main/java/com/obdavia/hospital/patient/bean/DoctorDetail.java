/*
 * Doctor profile with title, department, hospital, counts, prices and flags, and every field is a
 * string. Counts such as countOrder and prices such as videoPrice need parsing before any
 * arithmetic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DoctorDetail extends BaseModel {
    public String positionaltitlesName;
    public String countOrder;
    public String countEvaluation;
    public String departmentsName;
    public String thumbnailIcon;
    public String trueName;
    public String hospitalName;
    public String skilled;
    public String doctorId;
    public String graphicPrice;
    public String graphic;
    public String videoPrice;
    public String video;
    public String isUserFocus;
}
