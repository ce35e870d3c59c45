/*
 * Describes one merchant link: id, name, code, linkUrl, an isEnable flag and the hospital id.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class JhCreditCardBean extends BaseModel {
    public String id;
    public String merchantName;
    public String merchantCode;
    public String linkUrl;
    public String isEnable;//是否启用 0->否，1->是
    public String hospitalId;
}
