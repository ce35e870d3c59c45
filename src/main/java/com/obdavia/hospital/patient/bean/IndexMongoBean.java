package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class IndexMongoBean extends BaseModel {
    /**
     * 0、资讯 topTitle
     1、直播 directBrodcast
     2、推荐机构 doctor
     3、你说我答 questionOpt
     4、惠民助手 hospitalMall
     5、发现 finding
     6、广告 topAdv
     7、 hotHealthTools
     8、 hotHealthRecord
     9、how_consultation_works
     */
    public String bizId;//中文标识
    /**
     * Set independently of bizId, which takes one of the names listed above.
     */
    public int imageResId;  //要用drawable 存放的图片 id
}
