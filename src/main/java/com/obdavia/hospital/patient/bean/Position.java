/*
 * Uses boxed Integer, Boolean and Long fields, so each starts null, not zero.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Position extends BaseModel {

    public Integer positionaltitlesId;
    public String name;
    public Boolean isSelcted;



    public Long id;
}
