/*
 * Drug detail record with names, ingredients, usage and dosage, indications, reactions,
 * interactions, maker, approval and validity data. All 23 fields are public Strings, ids and
 * storeUp included, and nothing here parses or checks them.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class SearchDrug extends BaseModel{

    public String drugName;
    public String ingredients;
    public String attentionMatters;
    public String taboo;
    public String unfitCrowd;
    public String dosageForm;
    public String medicinalParts;
    public String manufacturingEnterprise;
    public String specifications;
    public String drugInteraction;
    public String indication;
    public String adaptiveRange;
    public String pharmacologicalAction;
    public String usageDosage;
    public String imageUrl;
    public String adverseReaction;
    public String termOfValidity;
    public String electionParty;
    public String approvalDate;
    public String approvalNumber;
    public String performance;
    public String ids;
    public String storeUp;
}
