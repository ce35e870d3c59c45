package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class StepBean extends BaseModel {

    /**
     * realValue : 3330
     * highPressure : high
     * recordTime : 2017-04-03 00:00:00
     * recordId : 86712
     * valueState : 1
     * recordType : step
     * lowPressure : low
     * dateTime : 2017-04-03
     */

    public String realValue; //实际值
    public String realValueWithUnit; //带有单位的实际值
    public String highPressure;
    public String recordTime;
    public String recordId;
    /**
     * valueState is an int while the other values are strings, so an unset state reads as 0.
     */
    public int valueState;
    public String recordType; //类型
    public String lowPressure;
    public String dateTime; //时间
    public String timeDuration; //时间最大间隔
}
