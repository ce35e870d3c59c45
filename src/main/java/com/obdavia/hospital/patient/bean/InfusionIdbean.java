/*
 * Carries one infusionId string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class InfusionIdbean extends BaseModel {
    public String infusionId;//输液id
}
