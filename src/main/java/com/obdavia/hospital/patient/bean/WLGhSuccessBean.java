/*
 * Booking result with an order number string and a double cost.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * describe：您的预约已成功,
 */

public class WLGhSuccessBean extends BaseModel {

    /**
     * orderNum : 856357
     * treatCost : 24.0
     */

    public String orderNum;
    public double treatCost;
}
