/*
 * Event storing one int position from its constructor in a private field that this class gives no
 * getter.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class UploadBabySuccessEvent extends BaseModel {

    public UploadBabySuccessEvent(int postion) {
        this.postion = postion;
    }


    private int postion;

}
