/*
 * Identity form for one person: two image lists for ID photos, a focus category name and id, a
 * record id and personal details as strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;
import com.melvarex.base.bean.ImageUploadBean;

import java.util.List;

public class UserIdentifyBean extends BaseModel {

    /**
     * Both image lists start null, not empty.
     */
    public List<ImageUploadBean> IDNumberImage1;
    public List<ImageUploadBean> IDNumberImage2;

    public String listFocusCategoryName;
    public String listFocusCategoryId;
    public String recordId;
    public String userName;
    public String IDNumber;
    public String sex;
    public String relation;
    public String phone;
    public String currentAddress;
    public String age;
}
