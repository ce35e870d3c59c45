/*
 * Groups a long signDate, an int DXcoin and an int day, all set by the sole constructor, so there
 * is no no-argument constructor.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DateInfo extends BaseModel
{
    public long signDate;
    public int DXcoin;
    public int day;
    public DateInfo(long signDate, int DXcoin,int day) {
        this.signDate = signDate;
        this.DXcoin = DXcoin;
        this.day = day;
    }

}
