/*
 * Drug list entry with ids, image, name and prices; the flag and code fields are strings, so
 * compare them as text such as "1" rather than as ints.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Drug extends BaseModel {

    public String drugId;
    public String imageUrl;
    public String drugName;
    public String discountPrice;
    public String originalPrice;
    public String isRecommend;//0非推荐1推荐
    public String isSpecialOffer;//0非特价1特价
    public String stock;//库存
    public String isOtc;//是否是OTC(1是2否)
    public String isMedicalInsurance;//1劳保2农保3城居保4商业保险5不是医保
}
