/*
 * Bookable time slot with cost, count, time range and slot id strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;


public class WLghBean extends BaseModel {
    /**
     * cost : 50
     * courceNumber : 5
     * treatTime : 9:30-13:30
     * treatTimeId : 58127
     */

    public String cost;
    public String courceNumber;
    public String treatTime;
    public String treatTimeId;

    /**
     * Selection state, which defaults to false and is not among the sample fields above.
     */
    public boolean isSelected;
}
