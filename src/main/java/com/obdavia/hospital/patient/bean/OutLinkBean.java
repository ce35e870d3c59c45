package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class OutLinkBean extends BaseModel {

	public String link_id;
	public String link_name;
	public String link_url;
	public String image_url;
	/**
	 * The sort order is held as a string, so "10" sorts before "2" when compared as text.
	 */
	public String level;
	public String address;
	public String dataQueryParam;
	public String is_share;
	public boolean isMongo;
//	"link_id": "功能ID",
//            "link_name": "功能名称",
//            "link_url": "链接地址",
//            "image_url": "图标地址",
//            "level": "排序",
//            "address": "网址",
//            "dataQueryParam": "数据查询条件",
//            "is_share": "是否分享"

}
