/*
 * Data holder of five public String fields with no methods or validation.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class LmjDrugBean extends BaseModel{
    public String mc;
    public String gg;
    public String jx;
    public String dw;
    public String lsj;
}
