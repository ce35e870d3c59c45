/*
 * Holds the next vaccine reservation with a double percentage, an int betweenDay, string ids and
 * names, and a long vaccination_date.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class NextReservationBean  extends BaseModel {
    /**
     * betweenDay : 1
     * reservation_id : 预约ID
     * vaccine_name : 苯丁酸氮芥
     * vaccination_date : 1532950367000
     */

    public double percentage;
    public int betweenDay;
    public String reservation_id;
    public String vaccine_name;
    public long vaccination_date;
}
