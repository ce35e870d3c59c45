package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * cureDate is a long, while the coded fields are strings, so the value is "1", not 1.
 */
public class OffLineReconsultTimeItemBean extends BaseModel{
    public long cureDate;//: 出诊日期,
    public String cureType;//: 出诊时段 1 上午 2下午,
    public String isOpen;//: 0 未开启  1开启,
    public String weekDay;//: 0 周日  1 周一
}
