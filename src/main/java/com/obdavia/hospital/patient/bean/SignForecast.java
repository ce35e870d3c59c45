/*
 * Pairs a day type label with an integer coin amount; no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class SignForecast extends BaseModel {

    public String dayType;

    public int DXcoin;

}
