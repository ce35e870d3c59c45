package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * Every count is a string; parse before comparing or adding.
 */
public class BloodTotalBean extends BaseModel {
    /**
     * low : 0
     * high : 0
     * higher : 0
     * normal : 0
     * bloodPressureCount : 0
     */

    public String low; // 偏低次数
    public String high; // 偏高次数
    public String higher; // 较高次数
    public String highest; //最高值
    public String normal; // 正常次数
}
