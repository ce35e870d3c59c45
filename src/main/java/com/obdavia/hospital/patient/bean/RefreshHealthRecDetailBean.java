/*
 * Event wrapping a HealthRecDetailBean; the only constructor stores the given reference as passed,
 * without copying.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class RefreshHealthRecDetailBean extends BaseModel {

    public HealthRecDetailBean mHealthRecDetailBean;

    public RefreshHealthRecDetailBean(HealthRecDetailBean healthRecDetailBean) {
        mHealthRecDetailBean = healthRecDetailBean;
    }
}
