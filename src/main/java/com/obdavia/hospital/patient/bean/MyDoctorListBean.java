/*
 * Family member record; unlike most beans here it does not extend BaseModel.
 */
package com.obdavia.hospital.patient.bean;

public class MyDoctorListBean {
    public String familycard;
    public String familyname;
    public String familyId;
    public String relation;
    public String sex;
    public String age;
    public String userId;
}
