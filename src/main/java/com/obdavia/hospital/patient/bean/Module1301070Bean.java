/*
 * Link entry with name, URL, image, address and refresh settings; intervalTime and linkStyle stay
 * Strings, so callers parse them.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Module1301070Bean extends BaseModel{

    public String link_name;
    public String link_url;
    public String image_url;
    public String address;
    public String intervalTime;
    public String linkStyle;//刷新方式 0：按秒 1：按顺序
    public String dataQueryParam;//数据查询条件
}
