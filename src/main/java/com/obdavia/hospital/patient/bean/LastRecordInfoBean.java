/*
 * Carries the latest blood pressure and blood sugar readings. Each has its own static nested type,
 * not a BaseModel, holding the values, an int value state and a long time.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class LastRecordInfoBean extends BaseModel{
    public BloodPressureInfoBean bloodPressureInfo;
    public BloodSugarInfoBean bloodSugarInfo;
    public static class BloodPressureInfoBean{
        public int valueState;
        public String lastHighPressure;
        public String lastLowPressure;
        public long lastTime;
    }
    public static class BloodSugarInfoBean{
        public String lastValue;
        public int valueState;
        public long lastTime;
    }
}
