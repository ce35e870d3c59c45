/*
 * Expert doctor listing with identity, hospital, department, title, skills, fees, show flags, IM
 * id and location. Prices, show flags, coordinates and distance are strings; id is a boxed Long
 * and doctorId a boxed Integer, so either may be null.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Expert extends BaseModel {
    public Long id;
    public String thumbnailIcon;
    public String trueName;
    public Integer doctorId;
    public String hospitalName;
    public String departmentsName;
    public String positionalTitlesName;
    public String skilled;
    public String visitPrice;
    public String directPrice;
    public String isUserChat;
    public String doctorRole;//0.普通1.会诊专家
    public String imUserId;
    public String triagePrice;//专家导诊费用
    public String showVisitPrice;//是否显示预约挂号费用 1是0否
    public String showDirectPrice;
    public String showTriagePrice;
    public String latitude;
    public String longitude;
    public String distance;
}
