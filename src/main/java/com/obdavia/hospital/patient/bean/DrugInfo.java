/*
 * Full drug detail that repeats Drug's list fields and adds specifications, usage, safety and
 * approval text. Every field is a string, including the prices and stock.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class DrugInfo extends BaseModel {

    public String drugId;
    public String imageUrl;
    public String drugName;
    public String originalPrice;
    public String discountPrice;
    public String isRecommend;//0 非推荐 1推荐
    public String isSpecialOffer;//0 非特价 1特价
    public String stock;
    public String specifications;
    public String isOtc;//是否是OTC(1是2否)
    public String isMedicalInsurance;//1劳保2农保3城居保4商业保险5不是医保
    public String drugInteraction;//相互作用
    public String dosageForm;//剂型
    public String attentionMatters;//注意事项
    public String contenHtml;
    /**
     * drug_category is snake_case unlike its neighbours, so any name-based mapping must use that
     * exact spelling.
     */
    public String drug_category;
    public String approvalDate;
    public String manufacturingEnterprise;
    public String indication;
    public String termOfValidity;
    public String pharmacologicalAction;
    public String usageDosage;
    public String adverseReaction;
    public String storeUp;
    public String approvalNumber;
    public String taboo;
    public String ingredients;
}
