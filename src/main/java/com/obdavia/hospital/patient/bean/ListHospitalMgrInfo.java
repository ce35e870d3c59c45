/*
 * Holds one doctor's name, icon, imUserId, department, hospital name and mobile.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 家庭档案展示界面各成员信息的实体类
 */

public class ListHospitalMgrInfo extends BaseModel {
    public String doctorName;
    public String thumbnailIcon;
    public String imUserId;
    public String departmentsName;
    public String hospitalName;
    public String doctorMobile;
}
