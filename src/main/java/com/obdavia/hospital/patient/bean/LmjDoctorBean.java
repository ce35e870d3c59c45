/*
 * Data holder of three upper-case public String fields, with no methods.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class LmjDoctorBean extends BaseModel{
    public String CZYXM;
    public String CZYDM;
    public String ZCMC;
}
