/*
 * Group chat record with id, name, creator id, member count and a list of ImageUploadBean images.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;
import com.melvarex.base.bean.ImageUploadBean;

import java.util.List;

/**
 * describe：群聊信息
 */

public class TribeBean extends BaseModel {
    public String groupId;
    public String groupName; //        群组名称
    public String creatId; //        群组创建者Id
    /**
     * Stored as a String, so any arithmetic needs parsing first.
     */
    public String memberCount;//先默认为8
    /**
     * Has no initialiser, so it is null until set.
     */
    public List<ImageUploadBean> imageList;
}
