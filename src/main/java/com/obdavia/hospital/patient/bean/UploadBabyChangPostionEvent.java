/*
 * Event storing one baby id from its constructor in a private field that this class gives no
 * getter.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class UploadBabyChangPostionEvent extends BaseModel {

    public UploadBabyChangPostionEvent(String babyId) {
        this.babyId = babyId;
    }


    private String babyId;

}
