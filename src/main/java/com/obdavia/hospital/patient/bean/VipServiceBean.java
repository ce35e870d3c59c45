/*
 * Display item with an id, an int image resource id, price, title and two content strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class VipServiceBean extends BaseModel {
    public int id;
    public int imageResId;
    public String price;
    public String title;
    public String content1;
    public String content2;
}
