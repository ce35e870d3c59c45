/*
 * Wraps one string, set only by the constructor and read through getInfo.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DrugSearchEvent extends BaseModel {
    private String info;

    public DrugSearchEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
