/*
 * Pairs a floor string with a des string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Floor extends BaseModel {
    public String floor;
    public String des;

}
