/*
 * Holds one isInit string flag.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class IsInitBean extends BaseModel {
    public String isInit;//是否初始化：是否初始化: 1 0 ->未初始化 1 -> 已经初始化
}
