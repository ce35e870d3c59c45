/*
 * Patient education article summary: id, title, category, author doctor and hospital, all strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class EduArticle extends BaseModel {
    public String hospitalName;
    public String doctorName;
    public String title;
    public String articleId;
    public String categoryName;
}
