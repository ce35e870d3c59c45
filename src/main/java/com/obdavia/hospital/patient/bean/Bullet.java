/*
 * Data holder with a name, a creation time string and an int type.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Bullet extends BaseModel {
    public String name;
    public String creatTime;
    public int type;
}
