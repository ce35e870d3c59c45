/*
 * Wraps a single recordId String with no other state.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class RecordIdBean extends BaseModel {

    public String recordId;
}
