/*
 * Holds one int likeType, coded as its comment lists.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class LikeTypeBean extends BaseModel {
    //1.文章点赞，2.评论点赞
    public int likeType;
}
