/*
 * Wraps one Insurance value, set only by the constructor without a null check, then read through
 * getInsurance.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class InsuranceEvent extends BaseModel {
    private Insurance insurance;

    public InsuranceEvent(Insurance insurance) {
        this.insurance = insurance;
    }

    public Insurance getInsurance() {
        return insurance;
    }
}
