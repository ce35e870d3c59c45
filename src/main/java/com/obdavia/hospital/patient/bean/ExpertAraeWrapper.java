/*
 * Holds a list of Area entries, created empty rather than null.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class ExpertAraeWrapper extends BaseModel {
    public ArrayList<Area> list=new ArrayList<>();
}
