/*
 * Describes one function entry with its icon, text, group and menu ordering, badge settings and
 * display timing, plus view-state flags for recommendation, edit mode and title rows. Entries can
 * be copied through clone.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class FunctionBean extends BaseModel implements Cloneable {
    public int imgResId;
    public String textContent;
    public int resId;
    public String introduce;
    public String groupId;
    public String groupName;
    public int groupSort;//组排序
    public String isAdd;
    public int is_show;
    public String menu_sequence;
    public String menu_id;
    public String menu_name;
    public String pSize;
    public String groupMenuId;

    public String numBadgeUrl;//获取消息数量的链接
    public String iconBadgeUrl;//获取logo角标图片的链接
    public String icon;//功能的LOGO
    public String badgeType;
    public String badgeVersion;//只有当版本号发生变化，才去更新
    public String menuSequence;//升序 由小到大 null为大于所有
    public String remindType;//提示类型 1.无设置 2.消息 3.角标
    public String iconBadgePos;//角标位置 1:左上角 2:右上角 3:底部居中
    public String badgeStartTime;//角标起效时间
    public String badgeEndTime;//角标失效时间(例如：2017-08-11 12:12:12)
    public String expandInfo;//扩展信息
    public String widgetId;
    public String widgetName;
    public int change;//是否忽略更新图标 0 更新 1 忽略
    /**
     * Both times start at -1 and keep that value until code assigns a time.
     */
    public long nextShowTime = -1;
    public long nextDismissTime = -1;
    public String readNumBadgeAction;//读取消息数量的接口
    public boolean isRecommon;//是否是推荐的图标
    public boolean isEdit;//是否是在编辑模式
    public boolean isTitle;

    /**
     * Returns the superclass clone as an Object, which callers cast back. If
     * CloneNotSupportedException is thrown, the stack trace is printed and null is returned, so
     * callers must handle null.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
