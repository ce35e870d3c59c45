package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class WorkRoomOrderBean extends BaseModel {

    /**
     * patientMobile : null
     * acceptHospitalId : null
     * adviceImg : null
     * patientAge : null
     * onlineCureCost : 360.00
     * cureCost : 0.00
     * weekDay : null
     * patientSex : null
     * remark : 就这种原因发哈哈哈哈
     * doctorEditCount : 0
     * userEditCount : 0
     * id : null
     * adviceRemark : null
     * cureLength : 30
     * cureDate : 1563859200000
     * userAge : 22
     * cureAddress : 浙江省中医院门诊楼
     * adviceRemark1 : null
     * adviceVoice1 : null
     * startCureTime : 21:30
     * adviceVoice : null
     * hospitalName : 浙江中医药大学附属杭州市中医院
     * patientName : null
     * createTime : 1563867314000
     * cureType : 1
     * adviceImg1 : null
     * costValue : 100.00
     * userSex : 0
     * endCureTime : 21:30
     * order_state : 10
     */

    public String patientMobile;
    public String acceptHospitalId;
    public String adviceImg;
    public String patientAge;
    public String onlineCureCost;

    /**
     * Costs are strings with two decimals, for example 360.00 and 100.00, so parse them before
     * arithmetic.
     */
    public String cureCost;
    public String weekDay;
    public String patientSex;
    public String remark;
    /**
     * Edit counts are strings such as "0", not ints.
     */
    public String doctorEditCount;
    public String userEditCount;
    public String id;
    public String adviceRemark;
    public String cureLength;
    /**
     * cureDate and createTime are longs, such as 1563859200000 in the sample, so unset values read
     * as 0.
     */
    public long cureDate;
    public String userAge;
    public String cureAddress;
    public String adviceRemark1;
    public String userMobile;
    public String adviceVoice1;
    public String doctorId;
    /**
     * startCureTime and endCureTime are HH:mm text, and the sample has both at 21:30.
     */
    public String startCureTime;
    public String adviceVoice;
    public String hospitalName;
    public String userName;
    public String patientName;
    public long createTime;
    public String cureType;
    public String adviceImg1;
    public String costValue;
    public String userSex;
    public String endCureTime;
    public String order_state;
    public String userId;
}
