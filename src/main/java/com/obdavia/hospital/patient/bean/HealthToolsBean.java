/*
 * Holds health-tool values as strings, such as age, sex, weight, height and sport time, plus a
 * nested SportStyleBean.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class HealthToolsBean extends BaseModel {
    public String age;
    public String tw;
    public String sex;
    public String rate;
    public String weight;
    public String height;
    public String sportTime;
    public String yw;

    public SportStyleBean sportStyle;
}
