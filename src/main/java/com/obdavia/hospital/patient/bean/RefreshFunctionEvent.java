/*
 * Event carrying one FunctionBean, null unless the sender sets it.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class RefreshFunctionEvent extends BaseModel {
    public FunctionBean moreFunctionBean;
}
