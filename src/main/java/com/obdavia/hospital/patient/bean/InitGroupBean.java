/*
 * Holds one group_id and implements Serializable directly instead of extending BaseModel.
 */
package com.obdavia.hospital.patient.bean;

import java.io.Serializable;

public class InitGroupBean implements Serializable {
    public String group_id;
}
