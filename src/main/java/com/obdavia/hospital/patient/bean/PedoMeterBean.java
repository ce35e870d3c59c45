package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

/**
 * <p>
 * description: 计步器Bean
 * <p/>
 */
public class PedoMeterBean extends BaseModel {
    /**
     * analyzeDate and stepCount are primitives, while every other figure arrives as a string.
     */
    public long analyzeDate;
    public int stepCount;
    public String currentWeek;//本周
    public String currentMouth;//本月
    public String targetStep;//目标步数
    public String stepKcal;//卡路里
    public String stepDistance;//距离
    public String avgStep;//平均步数
    public String avgStepKcal;//平均卡路里
    public String avgStepDistance;//平均距离
    /**
     * Null until assigned, so check it before iterating.
     */
    public List<PedoMeterItemBean> listStepData;
}
