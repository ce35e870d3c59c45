/*
 * Selectable price label built from one string.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Price extends BaseModel {

    public String name;
    public Boolean isSelcted;

    /**
     * Boxed isSelcted is set explicitly, else it would start null.
     */
    public Price(String price) {
        name = price;
        this.isSelcted = false;
    }
}
