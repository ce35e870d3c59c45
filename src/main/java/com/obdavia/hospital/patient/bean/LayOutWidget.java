/*
 * Describes one layout entry: name, form id, an ids string, post type and url, a parameter map and
 * a list of WidgetGroup.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;
import java.util.Map;

/**
 * 布局导航中的布局Wiget
 */
public class LayOutWidget  extends BaseModel{
    public String layOutName;
    public String formId;
    public String ids;
    public String postType;
    public String postUrl;
    public Map<String, Object> myParamMap;
    public List<WidgetGroup> listGroup;

}
