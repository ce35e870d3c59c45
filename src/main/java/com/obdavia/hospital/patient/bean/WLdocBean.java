/*
 * Doctor record with id, name, position, image and skill, plus the owning department's id and
 * name.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class WLdocBean extends BaseModel {
    public String doctor_id;
    public String doctor_name;
    public String pos_name;
    public String doctor_img;
    public String skill;

    public String dep_id;
    public String dep_name;

}
