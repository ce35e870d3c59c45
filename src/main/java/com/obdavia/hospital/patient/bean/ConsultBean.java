/*
 * Consultation entry with the person's title, department, name, avatar, consult type and IM user
 * id.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ConsultBean extends BaseModel {
    public String positionaltitlesName; // 职位
    public String departmentsName; // 部门
    public String trueName; //name
    public String thumbnailIcon; //头像
    public String projectType; // 咨询类型(字典)
    public String imUserId;
}
