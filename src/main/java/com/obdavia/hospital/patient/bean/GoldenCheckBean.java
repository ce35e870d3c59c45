package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 一分钟金检bean
 */

public class GoldenCheckBean extends BaseModel{
}
