/*
 * Selectable item holding an id, a description, options text and a mutable checked flag.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class TcBean extends BaseModel {
    public String comboId;
    public String serviceDesc;
    public boolean isChecked;
    public String options;
}
