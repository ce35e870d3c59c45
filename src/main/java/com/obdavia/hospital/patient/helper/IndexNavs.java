/*
 * Supplies bottom tab styling. applyStyle fills in a tab's selected and unselected icon and text
 * colour resources based on its id. createDefaultTabs builds a fixed fallback list with the first
 * tab preselected. isValidTab accepts only tabs whose id is one of the same eight IndexNavConstant
 * values that applyStyle handles.
 */
package com.obdavia.hospital.patient.helper;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.IndexNavBean;
import com.obdavia.hospital.patient.bean.IndexNavConstant;

import java.util.ArrayList;

public class IndexNavs {
    /**
     * A null tab is ignored. Text colours are set for every tab, but icons only for known ids, so
     * a tab with an unknown id keeps whatever icon resources it already had.
     */
    public static void applyStyle(IndexNavBean tabBean) {
        if (tabBean == null) {
            return;
        }
        tabBean.checkedTextColor = R.color.colorAccent;
        tabBean.textColor = R.color.colorText;

        switch (tabBean.getId()) {
            case IndexNavConstant.INDEX:
                tabBean.checkedResId = R.mipmap.tab_homepage_blue;
                tabBean.resId = R.mipmap.tab_homepage;
                break;

            case IndexNavConstant.FIND:
                tabBean.checkedResId = R.mipmap.tab_find_blue;
                tabBean.resId = R.mipmap.tab_find;

                break;
            case IndexNavConstant.YYQ:
                tabBean.checkedResId = R.mipmap.tab_yyq_blue;
                tabBean.resId = R.mipmap.tab_yyq;
                break;

            case IndexNavConstant.ME:
                tabBean.checkedResId = R.mipmap.tab_mine_blue;
                tabBean.resId = R.mipmap.tab_mine;
                break;
            case IndexNavConstant.MESSAGE:
                tabBean.checkedResId = R.mipmap.interrogation_on;
                tabBean.resId = R.mipmap.interrogation_off;
                break;
            case IndexNavConstant.SHOPPING:
                tabBean.checkedResId = R.mipmap.tab_sc_blue;
                tabBean.resId = R.mipmap.tab_sc;
                break;
            case IndexNavConstant.CONVENIENCE:
                tabBean.checkedResId = R.mipmap.tab_convenience_blue;
                tabBean.resId = R.mipmap.tab_convenience;
                break;
            case IndexNavConstant.GY:
                tabBean.checkedResId = R.mipmap.public_velfare_on;
                tabBean.resId = R.mipmap.public_velfare_off;
                break;
        }
    }

    /**
     * List order is the display order. There are six tabs with templateGroup values 1, 9, 8, 3, 2
     * and 4, and no message or GY tab. Icons and colours are assigned here directly instead of
     * through applyStyle, so a change to applyStyle must be repeated here.
     */
    public static ArrayList<IndexNavBean> createDefaultTabs() {
        ArrayList<IndexNavBean> tabs = new ArrayList<>();

        IndexNavBean tab = new IndexNavBean();
        // Only the first tab starts checked.
        tab.isChecked = true;
        tab.templateGroup = "1";
        tab.tabName = "首页";
        tab.checkedResId = R.mipmap.tab_homepage_blue;
        tab.resId = R.mipmap.tab_homepage;
        tab.checkedTextColor = R.color.colorAccent;
        tab.textColor = R.color.colorText;


        tabs.add(tab);

        tab = new IndexNavBean();
        tab.templateGroup = "9";
        tab.tabName = "便民";
        tab.checkedResId = R.mipmap.tab_convenience_blue;
        tab.resId = R.mipmap.tab_convenience;
        tab.checkedTextColor = R.color.colorAccent;
        tab.textColor = R.color.colorText;
        tabs.add(tab);

        tab = new IndexNavBean();
        tab.templateGroup = "8";
        tab.tabName = "商城";
        tab.checkedResId = R.mipmap.tab_sc_blue;
        tab.resId = R.mipmap.tab_sc;
        tab.checkedTextColor = R.color.colorAccent;
        // Unlike the other tabs, the shopping tab uses colorWhite for its unselected text.
        tab.textColor = R.color.colorWhite;
        tabs.add(tab);


        tab = new IndexNavBean();
        tab.templateGroup = "3";
        tab.tabName = "云医圈";
        tab.checkedResId = R.mipmap.tab_yyq_blue;
        tab.resId = R.mipmap.tab_yyq;
        tab.checkedTextColor = R.color.colorAccent;
        tab.textColor = R.color.colorText;
        tabs.add(tab);

        tab = new IndexNavBean();
        tab.templateGroup = "2";
        tab.tabName = "发现";
        tab.checkedResId = R.mipmap.tab_find_blue;
        tab.resId = R.mipmap.tab_find;
        tab.checkedTextColor = R.color.colorAccent;
        tab.textColor = R.color.colorText;
        tabs.add(tab);

        tab = new IndexNavBean();
        tab.templateGroup = "4";
        tab.tabName = "我的";
        tab.checkedResId = R.mipmap.tab_mine_blue;
        tab.resId = R.mipmap.tab_mine;
        tab.checkedTextColor = R.color.colorAccent;
        tab.textColor = R.color.colorText;
        tabs.add(tab);

        return tabs;
    }

    /**
     * Rejects null and any id outside the listed cases. Keep this list matched with applyStyle so
     * that every accepted tab also receives icons.
     */
    public static boolean isValidTab(IndexNavBean tab) {
        boolean validTab = tab != null;
        if (!validTab) {
            return false;
        }


        switch (tab.getId()) {
            case IndexNavConstant.INDEX://首页
            case IndexNavConstant.CONVENIENCE://便民
            case IndexNavConstant.FIND: //发现
            case IndexNavConstant.SHOPPING://商城
            case IndexNavConstant.MESSAGE://在线问诊
            case IndexNavConstant.ME://我的
            case IndexNavConstant.YYQ://云医圈
            case IndexNavConstant.GY://公益主页
                // validTab is always true at this point, since null returned earlier.
                return validTab;
            default:
                return false;
        }
    }
}
