/*
 * Department record: id, name, introduction and flag, all strings; the introduction may arrive as
 * an empty string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class WLdepBean extends BaseModel {
    public String dep_id;
    public String dep_name;
    public String dep_introduce;
    public String dep_flag;


//    "dep_id":"35",
//            "dep_name":"立案审查协查办",
//            "dep_introduce":"",
//            "dep_flag":"1"
}
