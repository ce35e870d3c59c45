/*
 * Holds one tips string and nothing else of its own.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DynamicTipsBean extends BaseModel {
    public String tips;
}
