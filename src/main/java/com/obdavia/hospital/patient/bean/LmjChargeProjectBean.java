/*
 * Data holder with four public String fields; no value, dj included, is parsed.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class LmjChargeProjectBean extends BaseModel{
    public String dm;
    public String mc;
    public String dw;
    public String dj;//单价
}
