/*
 * Wraps a single remindId String with no other state.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class RemindIdbean extends BaseModel {

    public String remindId;
}
