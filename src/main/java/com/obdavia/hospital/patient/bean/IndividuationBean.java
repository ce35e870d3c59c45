/*
 * Holds advice image and voice references plus a remark.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class IndividuationBean extends BaseModel {
    public String adviceImg;
    public String adviceVoice;
    public String remark;
}
