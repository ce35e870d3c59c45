/*
 * Named group of form widgets: an id, name, description and a list of Widget entries, with no
 * logic of its own.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

import java.util.List;

public class WidgetGroup extends BaseModel {
    /**
     * groupId : 10
     * groupName : 文字信息
     * groupDesc : 全部是文字信息
     * listWidget : [{"optionSql":null,"isDyncOption":null,"id":18,"icon":null,"sort":3,"createTime":"2019-04-29 14:49:16","groupId":10,"parameterName":"isPublic","placeholder":"是否发布","optionValues":"0=私密,1=公开","position":null,"isShow":null},{"optionSql":null,"isDyncOption":null,"id":19,"icon":null,"sort":2,"createTime":"2019-04-29 14:49:16","groupId":10,"parameterName":"pub_address","placeholder":"发布位置","optionValues":"0=位置a,1=位置b,3=位置c","position":null,"isShow":null},{"optionSql":null,"isDyncOption":null,"id":15,"icon":null,"sort":1,"createTime":"2019-04-29 14:49:16","groupId":10,"parameterName":"title","placeholder":"标题","optionValues":null,"position":null,"isShow":null},{"optionSql":null,"isDyncOption":null,"id":16,"icon":null,"sort":2,"createTime":"2019-04-29 14:49:16","groupId":10,"parameterName":"intro","placeholder":"简介","optionValues":null,"position":null,"isShow":null},{"optionSql":null,"isDyncOption":null,"id":17,"icon":null,"sort":3,"createTime":"2019-04-29 14:49:16","groupId":10,"parameterName":"detail_content","placeholder":"详细介绍","optionValues":null,"position":null,"isShow":null}]
     */

    public String groupId;
    public String groupName;
    public String groupDesc;
    /**
     * Null until set, and kept in the order given; nothing here sorts by Widget.sort, and the
     * sample above has sort values 3, 2, 1, 2, 3 in list order, with duplicates. groupId here and
     * Widget.groupId are both Strings, so matching a widget to its group needs equals.
     */
    public List<Widget> listWidget;
}
