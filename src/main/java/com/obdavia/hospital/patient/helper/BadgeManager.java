/*
 * Keeps a badge state map for menu items, cached through CacheUtils, and decides whether each
 * item's badge should show. updateBadge merges an incoming FunctionBean into the map, and
 * resolveBadge keeps whichever of the stored and incoming beans has the higher numeric
 * badgeVersion. updateRemindState records a click by moving the item's next show or dismiss time,
 * saves the map, then rebuilds the "more" entry (key "0") from items without a widgetId and posts
 * it on the EventBus. Callers going through getInstance share one badgeWrapper, and
 * updateRemindState does nothing until updateBadge has loaded or created it.
 */
package com.obdavia.hospital.patient.helper;

import android.text.TextUtils;

import com.obdavia.hospital.patient.bean.BadgeWrapperBean;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.RefreshFunctionEvent;
import com.melvarex.base.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.DateTime;

public class BadgeManager {

    /**
     * volatile, so a thread that sees a non-null instance in the unlocked check also sees it fully
     * constructed.
     */
    private static volatile BadgeManager instance;

    /**
     * Loaded lazily from the cache on first use; its map is keyed by menu_sequence or widgetId,
     * and key "0" is handled specially as the "more" entry.
     */
    public BadgeWrapperBean badgeWrapper;

    public static BadgeManager getInstance() {
        if (instance == null) {
            synchronized (BadgeManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new BadgeManager();
                }
            }
        }
        return instance;
    }


    /**
     * Stores functionBean under its menu_sequence key (bySequence true) or its widgetId key, and
     * returns the bean that ends up stored. That can be the previously stored bean if its
     * badgeVersion is equal or newer. The whole map is written back to the cache on every call.
     */
    public FunctionBean updateBadge(boolean bySequence, CacheUtils cacheUtils, FunctionBean functionBean) {
        String menu_key;
        if (bySequence) {
            menu_key = functionBean.menu_sequence;
        } else {
            menu_key = functionBean.widgetId;
        }

        if (badgeWrapper == null) {
            badgeWrapper = cacheUtils.getModel(BadgeWrapperBean.class);
        }

        // With no cached wrapper there is nothing to compare against, so the incoming bean is
        // stored as is.
        if (badgeWrapper == null) {
            badgeWrapper = new BadgeWrapperBean();

        } else {
            Map<String, FunctionBean> functionMap = badgeWrapper.functionMap;
            FunctionBean old_functionBean = functionMap.get(menu_key);
            if (old_functionBean != null) {
                functionBean = resolveBadge(bySequence, functionMap, functionBean, old_functionBean);
            }
        }

        badgeWrapper.functionMap.put(menu_key, functionBean);
        cacheUtils.putModel(badgeWrapper);

        return functionBean;
    }

    /**
     * Example: remote version "3" against local "2" returns remote and also writes it into
     * functionMap. Remote "2" against local "2" keeps local, so equal versions keep stored click
     * times such as nextShowTime. Key "0" and any version that fails to parse, null included, fall
     * back to remote.
     */
    public FunctionBean resolveBadge(boolean bySequence, Map<String, FunctionBean> functionMap, FunctionBean remote, FunctionBean local) {
        String menu_key;
        if (bySequence) {
            menu_key = remote.menu_sequence;
        } else {
            menu_key = remote.widgetId;
        }

        // The "more" entry is never version-compared; the incoming bean always replaces it.
        if (menu_key.equals("0")) {
            return remote;
        }

        String badgeVersion = remote.badgeVersion;
        String old_badgeVersion = local.badgeVersion;

        try {
            int newVersion = Integer.parseInt(badgeVersion);
            int oldVersion = Integer.parseInt(old_badgeVersion);

            if (newVersion > oldVersion) {
                functionMap.put(menu_key, remote);
                return remote;
            } else {
                return local;
            }

        } catch (Exception e) {

        }

        return remote;
    }

    /**
     * Handles a click on an item. It returns without saving for an empty key, key "0", an unloaded
     * wrapper, an unknown key or a bean with no remindType. Otherwise it updates the stored bean
     * in place, saves the map and posts a RefreshFunctionEvent whose moreFunctionBean may be null.
     */
    public void updateRemindState(String menu_key, CacheUtils cacheUtils) {
        if (TextUtils.isEmpty(menu_key)) {
            return;
        }
        if (menu_key.equals("0")) {
            return;
        }
        // badgeWrapper is only loaded by updateBadge or buildMoreFunction, so a click recorded
        // before either of them runs is dropped.
        if (badgeWrapper == null) {
            return;
        }
        FunctionBean functionBean = badgeWrapper.functionMap.get(menu_key);

        if (functionBean == null) {
            return;
        }

        String remindType = functionBean.remindType;
        if (TextUtils.isEmpty(remindType)) {
            return;
        }

        int type = Integer.parseInt(remindType);

        switch (type) {
            case 1: //点击后不再显示
                functionBean.nextShowTime = Long.MAX_VALUE;
                break;
            case 2:
                // Example: a click at 10:00 hides the badge until 10:00 the next day, because
                // shouldShowBadge hides types 1 and 2 while the current time is at or before
                // nextShowTime.
                functionBean.nextShowTime = DateTime.now().plusDays(1).getMillis();
                break;
            case 3: //指定时间点之后不再显示
                try {
                    String badgeEndStr = functionBean.badgeEndTime;
                    if (TextUtils.isEmpty(badgeEndStr)) {
                        // With no end time the method returns here, so nothing is saved and no
                        // refresh event is posted.
                        return;
                    }
                    functionBean.nextDismissTime = Long.parseLong(badgeEndStr);
                } catch (Exception e) {
                }
                break;
            case 4:
                // Once clicked, a type 4 badge never shows again, because shouldShowBadge hides it
                // when the current time is at or after nextDismissTime.
                functionBean.nextDismissTime = Long.MAX_VALUE;
                break;
        }

        badgeWrapper.functionMap.put("" + menu_key, functionBean);
        cacheUtils.putModel(badgeWrapper);


        FunctionBean moreFunctionBean = buildMoreFunction(cacheUtils);
        RefreshFunctionEvent refreshFunctionEvent = new RefreshFunctionEvent();
        refreshFunctionEvent.moreFunctionBean = moreFunctionBean;
        EventBus.getDefault().post(refreshFunctionEvent);
    }

    /**
     * 根据子功能项的角标生成“更多”功能项
     *
     * @return FunctionBean
     */
    private FunctionBean buildMoreFunction(CacheUtils cacheUtils) {
        if (badgeWrapper == null) {
            badgeWrapper = cacheUtils.getModel(BadgeWrapperBean.class);
        }
        if (badgeWrapper == null) {
            return null;
        }
        Map<String, FunctionBean> functionMap = badgeWrapper.functionMap;
        if (functionMap.size() == 0) {
            return null;
        }

        // Without a stored "more" entry under key "0" no bean is built, so receivers of the
        // refresh event must accept null.
        FunctionBean more = functionMap.get("0");
        if (more == null) {
            return null;
        }


        List<FunctionBean> moreList = new ArrayList<>();
        //遍历所有数据，取出子功能项
        for (String key : functionMap.keySet()) {
            if (key.equals("0")) {
                continue;
            }
            FunctionBean functionBean = functionMap.get(key);
            // Only items without a widgetId count as children of the "more" entry.
            if (TextUtils.isEmpty(functionBean.widgetId)) {
                moreList.add(functionBean);
            }
        }

        //标记badge_type为1、2、4的角标是否可显示
        int[] badgeTypes = new int[3];
        //存放对应的可显示角标项
        FunctionBean[] functionBeans = new FunctionBean[3];

        //遍历所有子项，取出需要显示的角标项
        for (FunctionBean functionBean : moreList) {
            String badgeType = functionBean.badgeType;
            if (TextUtils.isEmpty(badgeType)) {
                continue;
            }

            // When several showable children share a badge type, the last one met in map iteration
            // order fills that slot.
            if (badgeType.equals("1")) {
                if (shouldShowBadge(functionBean)) {
                    badgeTypes[0] = 1;
                    functionBeans[0] = (FunctionBean) functionBean.clone();
                }
            } else if (badgeType.equals("2")) {
                if (shouldShowBadge(functionBean)) {
                    badgeTypes[1] = 1;
                    functionBeans[1] = (FunctionBean) functionBean.clone();
                }
            } else if (badgeType.equals("4")) {
                if (shouldShowBadge(functionBean)) {
                    badgeTypes[2] = 1;
                    functionBeans[2] = (FunctionBean) functionBean.clone();
                }
            }
        }

        FunctionBean functionBean = null;
        // Priority goes to badge type 2, then 4, then 1. For example, showable children of types 1
        // and 4 give the type 4 badge.
        if (badgeTypes[1] == 1) {
            functionBean = functionBeans[1];
        } else if (badgeTypes[2] == 1) {
            functionBean = functionBeans[2];
        } else if (badgeTypes[0] == 1) {
            functionBean = functionBeans[0];

        }
        if (functionBean == null) {

            // With no showable child badge, an empty bean is used, so the "more" entry still gets
            // its key and name below.
            functionBean = new FunctionBean();
        }

        functionBean.menu_sequence = "0";
        functionBean.menu_name = "更多";

        return functionBean;

    }

    /**
     * Uses -1 in nextShowTime or nextDismissTime to mean the time is not set. Types 1 and 2 stay
     * hidden while the current time is at or before nextShowTime. Type 3 hides from badgeEndTime
     * onward and then falls through to the type 4 check, which hides from nextDismissTime onward.
     * Any other numeric type shows.
     */
    private boolean shouldShowBadge(FunctionBean functionBean) {
        String remindType = functionBean.remindType;
        if (TextUtils.isEmpty(remindType)) {
            return false;
        }
        int type = Integer.parseInt(remindType);

        long gt = functionBean.nextShowTime;
        long dt = functionBean.nextDismissTime;
        long ct = System.currentTimeMillis();

        switch (type) {
            case 1:
            case 2:
                if (gt != -1 && ct <= gt) { //gt为-1时表示尚未点击过；未超过gt时不显示
                    return false;
                }
                break;

            case 3: //指定时间点之后不再显示
                String badgeEndTime = functionBean.badgeEndTime;
                if (!TextUtils.isEmpty(badgeEndTime) && ct >= Long.parseLong(badgeEndTime)) {
                    return false;
                }
                //继续检查消失时间
            case 4:
                if (dt != -1 && ct >= dt) { //超过dt后不再显示
                    return false;
                }
                break;
        }
        return true;
    }
}
