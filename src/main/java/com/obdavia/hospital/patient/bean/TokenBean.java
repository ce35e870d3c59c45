/*
 * Holds a single token string and nothing else.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class TokenBean extends BaseModel {//上传图片的token

    public String token;

}
