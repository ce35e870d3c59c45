/*
 * One dynamic layout section: header is a DynamicItemsBean, style is a DynamicStyleBean, and items
 * is a list of typed DynamicItemBean entries.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class DynamicDataBean extends BaseModel {
    public String id;
    public int type;
    public String load;
    public int loadType;
    public DynamicItemsBean header;
    public DynamicStyleBean style;
    public List<DynamicItemBean> items;
}
