/*
 * Pairs an order number with a service id.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class InjectionIdBean extends BaseModel {
    public String orderNumber;
    public String serviceId;
}
