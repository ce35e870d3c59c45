/*
 * Wraps one string item id and nothing else.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class TodoExtraBean extends BaseModel {

    /**
     * toItemId : 20
     */

    public String toItemId;
}
