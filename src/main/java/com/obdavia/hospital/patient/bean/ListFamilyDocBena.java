package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ListFamilyDocBena extends BaseModel {
    public String doctorName; //医生姓名
    public String departmentName;//科室名称
    public String thumbnailIcon;//图标
    public String positionaltitleName;//职称
    public String imUserId;//环信id
    /**
     * Compare with "Y" or "N" as strings; it is not a boolean.
     */
    public String isCaptain;//是否是队长 Y ->是；N ->不是
    public String skilled;// 擅长疾病
}
