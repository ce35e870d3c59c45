/*
 * Data holder extending BaseModel with two public String fields and no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class LmjDepartmentBean extends BaseModel{
    public String lx;
    public String bmnbbh;
}
