/*
 * Selectable option with id, name and an isCheck flag defaulting false.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class OptionValue extends BaseModel {

    public String id;
    public String name;
    public boolean isCheck;
}
