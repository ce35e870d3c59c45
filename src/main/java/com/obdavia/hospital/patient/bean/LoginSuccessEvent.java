package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * Description:登录成功后的通知
 */

public class LoginSuccessEvent extends BaseModel {
}
