/*
 * One vaccination reservation for a baby, with hospital details; every field is a String except
 * vaccination_date, a long timestamp, so baby_birthday, baby_sex and reservation_state arrive as
 * text and callers must parse them.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public  class ReservationBean extends BaseModel {

    /**
     * baby_age : 都是垃圾
     * baby_birthday : 1510756412000
     * baby_id : ff808081675eb16c01675eb46b7f0002
     * baby_name : 哈哈哈
     * baby_sex : 0
     * reservation_id : 986490813725597696
     * reservation_state : 0
     * vaccination_date : 1519606800000
     */

    public String baby_age;
    public String baby_birthday;
    public String baby_id;
    public String baby_name;
    public String baby_sex;
    public String hospitalId;
    public String reservation_id;
    public String imageUrl;
    public String reservation_state;//  0待完成1已完成2已取消
    public String hoapitalName;
    public long vaccination_date;
}
