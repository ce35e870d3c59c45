/*
 * Pairs a description with an integer to-do count; no logic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ToDoMsgBean extends BaseModel {
    public String describe;
    public int toDoCount;
}
