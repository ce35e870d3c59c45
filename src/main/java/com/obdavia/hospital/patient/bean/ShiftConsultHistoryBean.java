/*
 * Plain holder for one referral history entry: a number, a hospital name and a creation time.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * describe：转诊历史
 */

public class ShiftConsultHistoryBean extends BaseModel {
    public String transferId;//单号
    public String hospitalName;//医院名称
    public long createTime;//记录生成的时间
}
