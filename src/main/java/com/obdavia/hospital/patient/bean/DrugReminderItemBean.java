/*
 * One medication reminder with creation, start and end timestamps, interval, repeat flags,
 * message, media link and creator type, plus lists of drugs and withdrawal times.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class DrugReminderItemBean extends BaseModel {

    public String id;
    public long creatTime;    //时间戳
    /**
     * Although it is noted as a timestamp, takeTime is a String while creatTime is a long, so it
     * needs parsing before any comparison.
     */
    public String takeTime;    //时间戳
    public long startTime;//	开始时间戳
    public long endTime;//	结束时间戳
    public String intervals;//	间隔时间
    public int isLongTerm;    //是否长期服药1是2否
    public int isEveryDay;    //是否每天服药1是2否
    public String takeInfo;    //提示信息
    public String custom;
    public String accessUrl;    //音频，视频链接
    public String createType;    //label定时创建类型(enum:usercustom或doctorcustom)
    public String doctorName;    //医生名称(前端页面添加提醒时，该字段不需要传)
    public String hospitalName;    //医院名称(前端页面添加提醒时，该字段不需要传)
    public List<AddDrugBean> listDrugname;
    public List<ListwithdrawalTimeBean> listWithdrawaltime;

}
