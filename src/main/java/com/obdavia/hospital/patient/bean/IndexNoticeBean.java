/*
 * Holds a notice title and its url.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class IndexNoticeBean extends BaseModel {
    public String title;
    public String url;
}
