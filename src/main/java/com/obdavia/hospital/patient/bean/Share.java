package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Share extends BaseModel{

	/**
	 * share_id":"分享ID",
	 "title":"主题",
	 "url": "链接地址",
	 "createTime": "创建时间",
	 "image": "图片",
	 "showFlag": "显示标志 1 显示 2隐藏 ",
	 "summary": "简介说明",
	 "slideid": "栏目ID"
	 分享
	 */
	public String title;
	public String url;
	public String createTime;
	public String image;
	/**
	 * An int, so an unset value is 0, which is neither 1 nor 2.
	 */
	public int showFlag;// 标志 1 显示 2隐藏 ",
	public String summary;// 简介说明
	public int slideid;// 栏目ID"
}
