package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class ConversationUserBean extends BaseModel {
  /**
   * userType : 2
   * userData : {"skilled":"擅长","departmentsName":"部门名","positionaltitlesName":"职称","trueName":"","thumbnailIcon":"8.jpg","gender":"0","imUserId":"FA15355E0C0146748274D85DF2245E74","doctorId":"69C92240458B450183EA563BACD85C6E","hospitalName":"XX医院"}
   */
  public String userType; // 1 医生 2 医院
  /**
   * Nested object in the payload; the class is static, so it can be created without an outer
   * instance.
   */
  public UserDataBean userData;

  public static class UserDataBean extends BaseModel {
    /**
     * skilled : 擅长
     * departmentsName : 部门名
     * positionaltitlesName : 职称
     * trueName :
     * thumbnailIcon : 8.jpg
     * gender : 0
     * imUserId : FA15355E0C0146748274D85DF2245E74
     * doctorId : 69C92240458B450183EA563BACD85C6E
     * hospitalName : XX医院
     */
    public String skilled; // 医生的擅长
    public String departmentsName; // 所在部门
    public String positionaltitlesName; // 职称
    public String trueName; // 真实姓名
    public String thumbnailIcon; // 头像
    /**
     * gender is text "0" or "1", so compare it with equals, not ==.
     */
    public String gender; //  性别 0男 1女
    public String imUserId; // im的userId
    public String doctorId;
    public String hospitalName;
  }
}
