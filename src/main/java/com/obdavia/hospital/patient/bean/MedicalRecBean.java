/*
 * Carries one medical record: patient identity and contact details, the guardian, the treating
 * doctor with hospital, department and title, and clinical text such as diagnosis and examination
 * notes, every one a String, age and dates included.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;
import com.melvarex.base.bean.ImageUploadBean;

import java.util.List;

public class MedicalRecBean extends BaseModel {

    public String consultationDate;
    public String name;
    public String id;
    public String userId;
    public String age;
    public String gender;
    public String address;
    public String mobile;
    public String monitor;//监护人
    public String monitorMobile;//监护人手机
    public String doctorName;
    public String createTime;
    public String hospitalName;
    public String departmentsName;
    public String positionaltitlesName;
    public String consultationType;
    public String doctorId;
    public String summary;//摘要
    public String symptoms;//症状
    public String diagnosisTreatment;//诊断及治疗
    public String diagnosisPlan;//诊断建议
    public String primaryDiagnosis;//初步诊断
    public String auxiliaryImage;//辅助检查
    public String occupation;//职业
    public String diseaseDate;//生病时间
    public String diseaseName;
    public String journalId;
    /**
     * The only non-String field; it stays null until set, so callers must check it before
     * iterating.
     */
    public List<ImageUploadBean> medicalImages;
}
