/*
 * Parameters for opening a web page: title, summary, image, url, several flags, a creation time
 * and article ids.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class WebParamBean extends BaseModel {
    public String title;
    public String summary;
    public String image;
    public String url;
    public boolean isIndexTabTo;

    public boolean isMall;

    /**
     * Starts true and stays so unless a caller sets it false.
     */
    public boolean isShowTitle = true;//返回可用

    /**
     * Starts as "1", so any instance not set explicitly counts as shareable.
     */
    public String is_share = "1"; // 0 表示来自商城 是否可以分享  不可分享：0

    public String createTime;

    //跳转到文章详情
    public int showFlag;//在topic为下可以传该值
    public int slideid;



}
