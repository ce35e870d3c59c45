/*
 * Holds one action time, unit name and dosage as strings, using the same keys as the takeInfo
 * example.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ListwithdrawalTimeBean extends BaseModel{

    /**
     * actionTime : 09:08
     * unitName : 喷
     * dosage : 44
     */

    public String actionTime;
    public String unitName;
    public String dosage;
}
