/*
 * Holds one take date, a takeInfo text and a list of ListwithdrawalTimeBean entries.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class InfusionReminderTimeBean extends BaseModel{

    /**
     * takeTime : 2017-09-09
     * takeInfo : [{"actionTime":"09:08","unitName" : "喷","dosage" : "44"},{"actionTime":"06:08","unitName" : "发","dosage":"45"}]
     */

    public String takeTime;
    /**
     * takeInfo stays a raw string, while the same time, unit and dosage shape appears as objects
     * in the list below.
     */
    public String takeInfo;
    public List<ListwithdrawalTimeBean> listwithdrawalTime;

}
