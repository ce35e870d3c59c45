/*
 * Describes one hospital profile: identity, address, contact, grade, outpatient time, text
 * sections, star rating, honor certificate text, a shift-hospital flag and distance.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class HospitalProfileBean extends BaseModel {
    public String hospitalId;
    public String address;
    public String legalPerson;
    public String equipment;
    public String grade;
    public String phone;
    public String outpatientTime;
    public String hospitalName;
    public String hospitalLabel;
    public String image;
    public String feature;//特色
    public String star;
    public String honor;//荣誉
    public String introduction;
    public String departmentIntroduction;
    public boolean canShiftHospital;
    /**
     * distance is kept as a long rather than a string, and slideshowInfo holds Banner entries.
     */
    public long distance;
    public List<Banner> slideshowInfo;//轮播图信息
    /**
     * 荣誉证书
     */
    public String honorCertificate;
}
