/*
 * Holds a module's layout: int width, height and order, plus boolean showTitle and show, both
 * false by default.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 首页布局模块的 bean
 */
public class ModuleBean extends BaseModel {
    public String id;
    public int layoutId;
    public String name;
    public boolean showTitle;
    public int width;
    public int height;
    public int order;
    public boolean show;

}
