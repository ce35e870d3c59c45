/*
 * Pairs one date-time value, held as a long, with a selected flag.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class GhTimeBean extends BaseModel {
    public long dateTime;
    public boolean isSelected;
}
