/*
 * Holds a single url string and nothing else.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * describe：patient/bean/UrlBean
 */

public class UrlBean extends BaseModel {
    public String url;//跳转H5链接地址
}
