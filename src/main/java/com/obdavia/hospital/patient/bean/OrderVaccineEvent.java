/*
 * Event carrying one vaccineId; its only constructor takes that id, so no no-argument form exists.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 立即预约 / 下一步：已到站
 */
public class OrderVaccineEvent extends BaseModel {

    public String vaccineId;//疫苗ID

    public OrderVaccineEvent(String vaccineId) {
        this.vaccineId = vaccineId;
    }
}
