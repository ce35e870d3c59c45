/*
 * Describes one home care service: id, title, image, digest, type and introduction text.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class HomeCareBean extends BaseModel {
    public String serviceId;
    public String title;
    public String image;
    public String digest;
    public String type;
    public String serviceIntroduce;
}
