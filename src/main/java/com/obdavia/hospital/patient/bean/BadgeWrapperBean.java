/*
 * Maps string keys to FunctionBean entries; the map starts as an empty HashMap rather than null.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class BadgeWrapperBean extends BaseModel {

    public Map<String, FunctionBean> functionMap = new HashMap<>();
}
