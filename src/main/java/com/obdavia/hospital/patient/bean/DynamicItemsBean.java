/*
 * Section header with type, title, more link, biz id, a canGo flag and its own DynamicStyleBean.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DynamicItemsBean extends BaseModel {
    public int type;
    public String title;
    public String moreUrl;
    public String bizId;
    public boolean canGo;
    public DynamicStyleBean style;
}
