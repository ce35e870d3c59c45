package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * describe：
 * 会诊转诊可用
 */

public class UnionHospitalItemBean extends BaseModel {

    //    "hospitalId": "98",
//            "hospitalName": "四川大学华西第二医院",
//            "level": "1",//是否可展开更多（院内联合）//1 可展开 ---0 不可以
//            "parentsHospitalId": "0",
//            "referralIn": "0",
//            "referralOut": "0"
    public String hospitalId;
    public String hospitalName;
    /**
     * level is an int: 1 means the entry can expand to more hospitals, 0 means it cannot.
     */
    public int level;
    public String referralIn;
    public String referralOut;
    public String parentsHospitalIdId;
}
