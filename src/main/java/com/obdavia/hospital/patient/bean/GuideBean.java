/*
 * Holds a url string alongside a consultation string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class GuideBean extends BaseModel {
    public String url;
    public String consultation;
}
