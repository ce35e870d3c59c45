/*
 * Name and float value pair, with no behaviour.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class SportStyleBean extends BaseModel {

    public String name;
    public float value;

}
