/*
 * Holds a single boolean flag, isRight; no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class VisionCheckBean extends BaseModel {
    public boolean isRight;
}
