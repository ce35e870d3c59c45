package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * The current or chosen hospital: cached, put in bundles and sent as {"hospitalId", "hospitalName"}.
 */
public class Hospital extends BaseModel {

    public String hospitalId;
    public String hospitalName;

    public Hospital() {
    }

    public Hospital(String hospitalId, String hospitalName) {
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;
    }
}
