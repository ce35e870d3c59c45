package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ReservationInfoBean extends BaseModel {

    /**
     * baby_id : 宝宝ID
     * baby_name : 宝宝姓名
     * reservation_id : 986490813725597696  //预约ID
     * vaccination_addr : 广西南宁东城区 //接种地址baby_age
     * vaccination_date : 1519606800000  //预约接种时间
     * vaccine_id : 疫苗ID
     * vaccine_name : 疫苗名称
     */

    public String baby_id;
    public String baby_name;
    public String reservation_id;
    public String vaccination_addr;
    /**
     * This is a long, while the other fields in this bean are strings.
     */
    public long vaccination_date;
    public String vaccine_id;//疫苗ID
    public String vaccine_name;//疫苗名称
    /**
     * Not listed in the note above, and null when absent.
     */
    public String phone_num;
    public String hospitalId;
    public String hospitalName;
}
