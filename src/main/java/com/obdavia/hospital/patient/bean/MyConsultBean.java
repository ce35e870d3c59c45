/*
 * Wraps a single name String; no other data or behaviour.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class MyConsultBean extends BaseModel{
    public String name;
}
