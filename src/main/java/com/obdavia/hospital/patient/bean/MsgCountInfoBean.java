package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * Both nested beans stay null until assigned, so check them before reading their counts.
 */
public class MsgCountInfoBean extends BaseModel{
	public MyServiceMsgBean myServiceLate;
	public ToDoMsgBean countToDoList;
}
