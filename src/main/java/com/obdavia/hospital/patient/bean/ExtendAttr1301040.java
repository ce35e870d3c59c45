/*
 * Cell span values, both strings, plus a list of SimpleLinkBean data entries.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class ExtendAttr1301040 extends BaseModel {
    public String colspan;
    public String rowspan;
    public List<SimpleLinkBean> data;
}
