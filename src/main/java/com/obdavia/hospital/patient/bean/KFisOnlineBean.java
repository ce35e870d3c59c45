/*
 * Holds an isOnline flag together with the imUserId, mobile and name it belongs to.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 同步返回更新是否在线状态
 */

public class KFisOnlineBean extends BaseModel {
    public boolean isOnline;
    public String imUserId;
    public String mobile;
    public String name;


}
