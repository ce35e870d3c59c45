/*
 * Wraps one long count, which defaults to 0 when unset.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class EvaluateDoctorCountBean extends BaseModel {

    public long evaluateDoctorCount;//	评价医生数
}
