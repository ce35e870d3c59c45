/*
 * Carries a created Eeg order's cost value and order number as strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class CreateEegOrderBean extends BaseModel {
    public String costValue;
    public String orderNum;
}
