/*
 * Wraps one patientDocumentUrl String; nothing here checks its format.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class PatientDocumentUrlBean extends BaseModel {
	public String patientDocumentUrl;
}
