/*
 * Describes one checkup combo: its name, id and content text, plus actual and preferential prices
 * kept as strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class HealthCheckBean extends BaseModel {
    public String comboName;
    public String checkupId;
    public String content;
    public String actualPrice;
    public String preferentialPrice;
}
