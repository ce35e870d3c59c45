/*
 * Holds one navigation tab's name, images, colors, checked state, badge count and templateGroup.
 */
package com.obdavia.hospital.patient.bean;

import android.text.TextUtils;

import com.melvarex.base.bean.BaseModel;

public class IndexNavBean extends BaseModel {
    public String tabName;
    public int resId; //选中时的红色图片
    public int checkedResId;
    public boolean isChecked;
    public int textColor;
    public int checkedTextColor;
    public String templateGroup;  //模板组
    public int badgeCount;

    public IndexNavBean() { }

    /**
     * Parses templateGroup as an int and falls back to 1 when it is null, empty or not a number.
     * For example, "8" gives 8 and "x" gives 1.
     */
    public int getId() {
        int id = 1;
        if (!TextUtils.isEmpty(templateGroup)) {
            try {
                id = Integer.parseInt(templateGroup);
            } catch (Exception e) {

            }
        }
        return id;
    }
}
