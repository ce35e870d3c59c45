/*
 * Holds a Position list, initialised empty on construction.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class ExpertPosWrapper extends BaseModel {
    public ArrayList<Position> list=new ArrayList<Position>();
}
