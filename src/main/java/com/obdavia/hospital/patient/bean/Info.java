/*
 * Describes one article: id, title, name, image, date, description and link, with browse and
 * praise counts kept as strings.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Info extends BaseModel {
	public String articleId;
	public String title;
	public String name;
	public String image;
	public String createDate;
	public String description;
	public String link;
	public String browseNumber;
	public String praiseNumber;
}
