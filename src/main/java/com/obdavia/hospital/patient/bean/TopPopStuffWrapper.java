/*
 * Wraps a FunctionBean list that starts empty rather than null, so items can be added at once.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class TopPopStuffWrapper extends BaseModel {

    public ArrayList<FunctionBean> beanList = new ArrayList<>();

}
