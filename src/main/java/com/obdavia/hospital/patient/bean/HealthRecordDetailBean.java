/*
 * Carries one health record's detail: owner ids, personal fields, a symptoms text, and a list of
 * ImageUploadBean entries named userHealthRecordsList.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;
import com.melvarex.base.bean.ImageUploadBean;

import java.util.List;

public class HealthRecordDetailBean extends BaseModel {
    public String id;
    public String userId;
    public String name;
    public String gender;
    public String relation;
    public String age;
    public String creatTime;
    public String symptoms;
    public List<ImageUploadBean> userHealthRecordsList;
}
