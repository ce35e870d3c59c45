/*
 * Event carrying one Hospital; unlike its sibling events it does not extend BaseModel.
 */
package com.obdavia.hospital.patient.bean;

public class ChangeHospitalEvent {

    public Hospital hospital;

    public ChangeHospitalEvent(Hospital hospital) {
        this.hospital = hospital;
    }
}
