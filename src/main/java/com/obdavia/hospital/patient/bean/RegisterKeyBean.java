/*
 * Holds registerKey, identifying and encrypted as three plain Strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class RegisterKeyBean extends BaseModel {

    public String registerKey;
    public String identifying;
    public String encrypted;
}
