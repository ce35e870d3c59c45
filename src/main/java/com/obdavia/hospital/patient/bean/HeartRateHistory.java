/*
 * Stores one heart-rate history entry. The only constructor sets the reading and the other fields
 * keep Java defaults; there is no no-argument constructor.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

/**
 * 智能血压计历史纪录
 */

public class HeartRateHistory extends BaseModel {
    public int heartRate;  //心跳
    public String heartRateId;
    public long createTime;
    public int heartRateState;//状态 1正常 0异常
    public int checkTime;//体验次数
    public String remark;
    public String trueName;
    public boolean isShowDel;

    public HeartRateHistory(int heartRate) {
        this.heartRate = heartRate;
    }
}
