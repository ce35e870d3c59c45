/*
 * One drug evaluation with its author, content, time and like data, all strings; likeCount needs
 * parsing before arithmetic.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DrugEvaluate extends BaseModel {

    public String evaluateId;
    public String userName;
    public String userImageUrl;
    public String evaluateContent;
    public String evaluateTime;
    public String likeCount;
    public String isLikeed;//1未点赞2点击1个赞(0点赞状态1未点赞)
}
