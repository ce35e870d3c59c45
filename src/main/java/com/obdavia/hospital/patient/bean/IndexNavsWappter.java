/*
 * Wraps a list of IndexNavBean that starts out as an empty list rather than null.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.ArrayList;

public class IndexNavsWappter extends BaseModel {
    public ArrayList<IndexNavBean> list = new ArrayList<>();
}
