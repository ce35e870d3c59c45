/*
 * Page of doctors: an int total and a list of WLdocBean.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class WlGhDocBean extends BaseModel {
    public int total;
    public List<WLdocBean> list_doctor;
}
