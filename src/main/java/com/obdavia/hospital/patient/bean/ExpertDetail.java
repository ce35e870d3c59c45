/*
 * Expert profile with identity, fees, IM id and token, review status and reason, honours and
 * experience. It implements Serializable directly instead of extending BaseModel, and its doctorId
 * is a primitive int, unlike Expert's boxed Integer.
 */
package com.obdavia.hospital.patient.bean;

import java.io.Serializable;

public class ExpertDetail implements Serializable {

    public int doctorId;
    public String positionalTitlesName;
    public String departmentsName;
    public String hospitalName;
    public String skilled;
    public String triagePrice;
    public String visitPrice;
    public String directPrice;
    public String thumbnailIcon;
    public String trueName;
    public String isUserChat;
    public String imUserId;
    public String status;   //2申请通过  1 审核中 3审核未通过
    public String reasons;  //未通过原因
    public String honorResults;     //荣誉成果
    public String experience;       //个人经历
    public String state;    //判断按手机号查询是否为专家
    public String imToken;


}
