package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * describe：联合医院
 * path:hospital/hospitalDetail/hospitalInfo
 */

public class UnionHospitalDetailBean extends BaseModel {

//    {
//        "hospitalId": "394",
//            "hospitalName": "二附院",
//            "hospitalGrade": "1",
//            "hospitalPhone": "0100000000",
//            "hospitalAddress": "北京市东城区",
//            "hospitalType": "1",
//            "hospital_email": "info@hospital.example",
//            "build_date": "2018-02-05",
//            "hospital_note": "医院简介"
//    }

    public String hospitalName;
    //    {"1":"三级甲等","2":"三级乙等","3":"二级甲等","4":"二级乙等","5":"一级甲等","6":"一级乙等","7":"一等三级","8":"一等二级","9":"二等三级","10":"二等二级","11":"其他"}
    public String hospitalGrade;
    /**
     * hospitalGrade and hospitalType are codes held as strings, so compare them as text, for
     * example "1" rather than 1.
     */
    public String hospitalType; //0医院 1体检机构 2机构 3专科医院 4 中医
    public String hospitalAddress;
    public String phone;
    public String hospitalremarks;
    /**
     * build_date is plain text, such as 2018-02-05 in the sample.
     */
    public String build_date;

}
