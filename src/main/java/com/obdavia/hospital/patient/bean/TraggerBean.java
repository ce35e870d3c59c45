package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class TraggerBean extends BaseModel {


    /**
     * template_key : pic
     * template_name : 图片
     * template_type : 0
     * template_height : 6.4
     * extendAttr : {}
     * templateClass : com.dxbaby.app.issues.pic.bean.PicBean
     * auto_height : 1
     */

    public String template_key;
    public String template_name;
    public String template_type;
    /**
     * template_height is a float and takes decimal values such as 6.4 in the sample.
     */
    public float template_height;
    /**
     * extendAttr is a String, though the sample shows an object, {}.
     */
    public String extendAttr;
    public String templateClass;
    public String auto_height;
    /**
     * An unset showTitle reads as 0, so the module title is hidden unless set to 1.
     */
    public int showTitle;//是否显示模块标题 ，1:显示;0:不显示

    /**
     * 图片模块：{"picType":0,"target":"刘家楼","covert":["封面1"],"picId":"12","input":[],"recommend":"无"}
     * 关注：{"pic": "https://resource.example/default/sample.jpg",
     * 		"title": "赚美币，换实物！1元换购还可领优惠券",
     * 		"description": "小程序描述",
     * 		"path": "/pages/indexnav/index?url=https://www.example",
     * 		"appid": "<APP_ID>",
     * 		"secret": "<APP_SECRET>"}
     * 资讯
     * {
     * articleId: '30',
     * icon: '样式2',
     * tag: '标签2',
     * class: '样式a',
     * input: "输入框b"
     * }
     */
    public String dataQueryParam;

    public String dataUrl;
    //活动位
//            {'promotionIcon':'[文本标签]','title':'[活动标题]','time':'[活动时间]','place':'[活动地点]','currentPrice':'[现价]','originalPrice':'[原价]','id':'[产品ID]','picId':'[图片ID]'},

}
