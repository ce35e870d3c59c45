/*
 * Empty marker type; carries no data beyond what BaseModel defines.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class NewCreateGroupEvent extends BaseModel {
}
