/*
 * A named building holding its list of Floor entries.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class Building extends BaseModel {
    public String name;

    public List<Floor> floorList;
}
