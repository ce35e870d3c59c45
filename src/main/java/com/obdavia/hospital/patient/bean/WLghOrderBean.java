/*
 * Appointment order summary: order number, date, time range, state code and doctor name, all
 * strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class WLghOrderBean extends BaseModel {
    public String order_num;
    public String treatDate;
    public String treatTime;
    public String order_state;
    /**
     * Kept as a String; the sample value has 17 digits, beyond int range, so parsing it to int
     * would fail.
     */
    public String treatId;//拼接的id -- 用于去详情用
    public String doctorName;
//
//        "order_num": "21156612",//订单号
//                "treatDate": "2018-04-19",//就诊日期
//                "treatTime": "9:00-9:30",//就诊时间
//                "order_state":  "20",//
//                "treatId":"10080192204520121"
//
}
