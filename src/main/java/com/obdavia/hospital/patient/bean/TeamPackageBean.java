/*
 * Selectable package entry: a mutable isCheck flag plus id, name, agreement, service info, sign
 * state and price, all as strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * describe：套餐
 */

public class TeamPackageBean extends BaseModel {
    public boolean isCheck;
    public String packageId;
    public String packageName;
    public String agreement;
    public String serviceInfo;
    public String isUserSign;
    public String price;
}
