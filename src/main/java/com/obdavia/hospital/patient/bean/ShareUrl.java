/*
 * Wraps a single url String; nothing checks its format.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ShareUrl extends BaseModel {
    public String url;// ;//": "下载分享地址"
}
