package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ToDoItem extends BaseModel {
    public String toDoId;
    public String describe;
    public String createTime;
    public String extraPara;
    /**
     * forwordId is not among the fields described in the list below.
     */
    public String forwordId;

//    toDoId	String	待办ID
//    describe	String	更好的寻查指标描述
//    createTime	String	待办事项创建时间
//    extraPara	String	待办外链参数

}
