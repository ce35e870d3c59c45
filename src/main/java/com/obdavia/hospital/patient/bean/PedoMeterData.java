/*
 * Step record with pid, userId, a long timetamp, int total and count, and separate year, month and
 * day.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 计步器数据
 *
 */

public class PedoMeterData extends BaseModel {


    public String pid;
    public String userId;
    public long timetamp;
    public int total;
    public int count;
    public int year;
    public int month;
    public int day;
}
