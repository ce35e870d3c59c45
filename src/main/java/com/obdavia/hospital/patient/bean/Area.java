/*
 * Tree node for areas: each Area can hold child Areas in list, plus a selection flag that starts
 * false.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class Area extends BaseModel {
    public Long id;
    public Integer areaId;
    public Integer parentId;
    public String areaName;
    public String areaCode;
    public ArrayList<Area> list;
    public Boolean isSelcted = false;
}
