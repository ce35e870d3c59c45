/*
 * Step count with long analyzeDate; plain class, not a BaseModel subclass.
 */
package com.obdavia.hospital.patient.bean;

public class PedoMeterItemBean {
    public long analyzeDate;
    public int stepCount;
    public String analyzeWeek;//星期 4 / 25
}
