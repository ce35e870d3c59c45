/*
 * Wraps one Price value, set only by the constructor and read through getPrice.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class PriceEvent extends BaseModel {
    private Price price;

    public PriceEvent(Price price) {
        this.price = price;
    }

    public Price getPrice() {
        return price;
    }
}
