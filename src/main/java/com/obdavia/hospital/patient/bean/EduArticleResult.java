/*
 * Sorts EduArticle entries into three lists: other people's articles, the user's collected ones
 * and the user's created ones.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class EduArticleResult extends BaseModel {
    public List<EduArticle> listOtherPatientEducationArticle;
    public List<EduArticle> listMyCollectPatientEducationArticle;
    public List<EduArticle> listMyCreatePatientEducationArticle;
}
