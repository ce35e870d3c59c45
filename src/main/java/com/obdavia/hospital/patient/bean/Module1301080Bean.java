package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * <p>
 * description: 轮播图Bean
 * <p/>
 */
public class Module1301080Bean extends BaseModel {
    /**
     * intervalTime is text, so parse it before using it as an interval.
     */
    public String link_name;
    public String link_url;
    public String image_url;
    public String intervalTime;
    public String linkStyle;//刷新方式 0：按秒 1：按顺序
    public String dataQueryParam;//数据查询条件
}
