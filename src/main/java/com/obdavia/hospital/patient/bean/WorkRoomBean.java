/*
 * Service options of a doctor's workroom: four availability flags and three prices, all kept as
 * strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class WorkRoomBean extends BaseModel {
    /*{"isOfflineCure":"是否提供线下就医(0否，1是)",
    "isOnlineCure":"是否提供线上就诊(0否，1是)",
    "isFreeConsult":"是否提供免费咨询(0否，1是)",
    "isDoctorAdvice":"是否提供远程会诊(0否，1是)",
    "offlineCureCost":"线下就医价格",
    "onlineCureCost":"线上就诊价格",
    "doctorAdviceCost":"远程会诊价格"}*/

    public String isOfflineCure;
    /**
     * The flags are "0" or "1" strings, so test them with equals rather than as booleans.
     */
    public String isOnlineCure;
    public String isFreeConsult;
    public String isDoctorAdvice;

    /**
     * Prices are decimal text, so parse them before comparing or adding.
     */
    public String offlineCureCost;
    public String onlineCureCost;
    public String doctorAdviceCost;
}
