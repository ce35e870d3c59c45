package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class WLghOrderDetailBean extends BaseModel {
    /**
     * order_num : 856357
     * treatDate : 2017-10-11
     * treatTime : 9:30-13:30
     * treatCost : 24.0
     * order_state : "10" //订单状态:  10预约成功,20就诊,30退号,40爽约
     * userName : 大白菜，
     * idNum : 360
     * userMobile : 特殊
     * treatCardNum : null
     * doctorName : 科学
     * posName : 主任职称
     * depName : 就诊科室
     * address : 就诊地址
     * diseaseDesc : 就诊详情
     */

    public String order_num;
    public String treatDate;
    public String treatTime;
    /**
     * treatCost is a double, e.g. 24.0, while order_num and treatDate stay strings.
     */
    public double treatCost;
    public String order_state;
    public String userName;
    public String idNum;
    public String userMobile;
    /**
     * treatCardNum may be null, as the sample shows.
     */
    public String treatCardNum;
    public String doctorName;
    public String posName;
    public String depName;
    public String address;
    public String diseaseDesc;
}
