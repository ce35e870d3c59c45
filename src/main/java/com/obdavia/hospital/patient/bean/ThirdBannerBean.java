package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * describe：广告栏 -- 发现 分组
 */

public class ThirdBannerBean extends BaseModel {
    public String link_name;
    public String link_url;
    public String image_url;

    public String dataQueryParam;//门诊 普通链接方式
    public int intervalTime;

    /**
     * intervalTimeX holds the interval as text, next to the int intervalTime.
     */
    public String intervalTimeX;//整型无法替代，所以...

    public String linkStyle;//处方 慢病 基因 指标 报告 二维码
}
