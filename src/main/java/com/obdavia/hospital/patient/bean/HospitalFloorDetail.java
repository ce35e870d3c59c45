/*
 * Holds one floor entry with its remarks, content, id, name and url, plus a list of child entries.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

/**
 * 楼层首页返回数据JavaBean
 */
public class HospitalFloorDetail extends BaseModel {

    public String remarks;
    public String content;
    public String officId;
    public String name;
    public String url;
    public List<ChildListBean> childList;

    /**
     * ChildListBean is a plain static class that does not extend BaseModel. Its isClose flag
     * starts false.
     */
    public static class ChildListBean {
        public String officId;
        public String name;
        public String buldingName;
        public String remarks;
        public boolean isClose;
    }
}
