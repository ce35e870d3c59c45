/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class UploadConsultFormSuccessEvent extends BaseModel {
    public UploadConsultFormSuccessEvent() {
    }
}
