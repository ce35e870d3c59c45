package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

/**
 * describe：
 * 图片
 * invitation/staticApi/getPicIdForInvite
 */

public class Widget extends BaseModel {

    /**
     * optionSql : null
     * isDyncOption : null
     * id : 18
     * icon : null
     * sort : 3
     * createTime : 2019-04-29 14:49:16
     * groupId : 10
     * parameterName : isPublic
     * placeholder : 是否发布
     * optionValues : 0=私密,1=公开
     * position : null
     * isShow : null
     */

    public String id;
    public String icon;
    public String optionSql;
    public String isDyncOption;
    public String sort;
    public String createTime;
    public String groupId;
    public String isShow;
    public String position;
    public String parameterName;
    public String placeholder;
    /**
     * optionValues packs choices as value=label pairs split by commas, for example 0=私密,1=公开.
     */
    public String optionValues;

    public String value;
    public String title;

    public String name;
    public String inputType;
    public String notes;


    /**
     * isReadOnly is an int, so an unset value reads as 0.
     */
    public int isReadOnly;

    public String errorHint;

    public String localPath;//本地
    public List<String> localPaths;//多选

    public String extendAttr;


    /**
     * Both constructors set only name, and inputType here, so every other field stays null or 0.
     */
    public Widget(String name, String inputType) {
        this.name = name;
        this.inputType = inputType;
    }

    public Widget(String name) {
        this.name = name;
    }

}
