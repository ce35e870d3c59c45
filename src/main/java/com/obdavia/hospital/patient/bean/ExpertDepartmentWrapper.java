/*
 * Holds a Department list, initialised empty so it is not null after construction.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class ExpertDepartmentWrapper extends BaseModel {
   public ArrayList<Department> list=new ArrayList<>();
}
