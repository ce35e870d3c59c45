/*
 * Describes one hospital union by id, name and introduction, with a long creation time and a
 * createTimeXInfo string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class HospitalUnionBean extends BaseModel {
    public String unionId;//医院联盟id
    public String unionName;//	联盟名称
    public String introduction;//联盟简介
    public long createTime;
    public String createTimeXInfo;
}
