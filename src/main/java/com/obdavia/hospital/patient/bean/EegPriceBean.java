/*
 * Holds an Eeg price as a cost string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class EegPriceBean extends BaseModel {
    public String cost;

}
