/*
 * One DXcoin consumption record with int values and a long createTime.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DxCoinDetailBean extends BaseModel {
    public String consumeType;//	消耗类型
    public int consumeAfterValue;//	消耗后数值
    public int consumeValue;//	消耗数值
    public String remark;//	备注
    public long createTime;//	整理时间
}
