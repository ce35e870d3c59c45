/*
 * Declares no fields or methods of its own beyond what BaseModel gives.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DelBloodSugarEvent extends BaseModel {
}
