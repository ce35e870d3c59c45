package com.melvarex.base.net;

import com.melvarex.base.bean.BaseModel;

public class ResponseModel<T> extends BaseModel {
    public String code;//响应码 200 表示成功
    public String message;//相应 信息
    public T data;//返回的数据
}
