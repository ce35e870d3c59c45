/*
 * Maps string keys to LastCallDataBean entries. The map starts as an empty HashMap.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于封装聊天最后一次通信记录id
 */

public class LastCallBean extends BaseModel {
    public Map<String,LastCallDataBean> map=new HashMap<>();
}
