/*
 * Shows a three-column grid of function icons plus a trailing "更多" entry whose badge reflects the
 * other entries. setDatas trims the input to five, runs each entry through BadgeManager in hand,
 * picks one badged entry to become the "更多" item and refreshes FunctionAdapter, which is built on
 * mFunctionBeanList. A RefreshFunctionEvent can later swap that trailing item, and a tap passes
 * the tapped entry's number and name to MenuNavigator. getContentView must run before setDatas,
 * because it creates the list and the adapter.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.PatientApi;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FunctionAdapter;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.RefreshFunctionEvent;
import com.obdavia.hospital.patient.helper.BadgeManager;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.widget.DividerGridItemDecoration;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 图标展示的模块
 */

public class Module500 extends ModuleView {
    private ZRecyclerView mZRecyclerView;
    private FunctionAdapter mFunctionAdapter;
    private List<FunctionBean> mFunctionBeanList;
    private MenuNavigator mModuleUtils;
    private RxHelper mRxHelper;
    private PatientApi mApi;

    public Module500(Context context, PatientApi api, RxHelper rxHelper, MenuNavigator moduleUtils) {
        super(context);
        // Registration starts here so events can arrive before the view is attached; the attach
        // listener below keeps it in step afterwards.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mModuleUtils = moduleUtils;
        mApi = api;
        mRxHelper = rxHelper;
    }

    /**
     * Removes every entry whose menu_sequence is "0", which is how hand marks the "更多" item, then
     * appends the event's item; with no item in the event the grid is only redrawn. Nothing
     * happens before getContentView has built the adapter.
     */
    @Subscribe
    public void onEvent(RefreshFunctionEvent event) {
        FunctionBean moreFunctionBean = event.moreFunctionBean;
        if (mFunctionAdapter != null) {
            if (moreFunctionBean != null) {
                Iterator<FunctionBean> iterator = mFunctionBeanList.iterator();
                while (iterator.hasNext()) {
                    FunctionBean functionBean = iterator.next();
                    if (functionBean.menu_sequence.equals("0")) {
                        iterator.remove();
                    }
                }
                mFunctionBeanList.add(moreFunctionBean);
            }
            mFunctionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getContentView() {
        mFunctionBeanList = new ArrayList<>();
        View view = mInflater.inflate(R.layout.module_500, null);
        // Detaching unregisters and reattaching registers again, so a view taken off screen stops
        // receiving refresh events.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(Module500.this)) {
                    EventBus.getDefault().register(Module500.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(Module500.this);
            }
        });
        mZRecyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mZRecyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        mFunctionAdapter = new FunctionAdapter(mContext, mFunctionBeanList, mApi, mRxHelper, mCacheUtils);
        mZRecyclerView.setAdapter(mFunctionAdapter);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                FunctionBean functionBean = mFunctionBeanList.get(vh.getLayoutPosition());
                // menu_sequence must be numeric text, as parseInt throws on anything else; the
                // "更多" item carries "0".
                int menu_sequence = Integer.parseInt(functionBean.menu_sequence);
                mModuleUtils.navigateMenu(menu_sequence, functionBean.menu_name);
            }
        });
        return view;
    }

    @Override
    public void setModuleHeight(int height) {
    }

    public void setDatas(List<FunctionBean> functionBeanList) {
        if (functionBeanList == null) {
            return;
        }
        //因为最后一个为+ 号，所以最多只能5个
        //这里只取前5个
        if (functionBeanList.size() > 5) {
            functionBeanList = functionBeanList.subList(0, 5);
        }
        mFunctionBeanList.clear();
        // The grid therefore holds at most six cells: up to five entries that pass the is_show
        // check, then "更多". For example seven inputs are cut to five, and if two of those are
        // hidden the grid shows four cells.
        List<FunctionBean> hand = hand(functionBeanList);
        mFunctionBeanList.addAll(hand);
        mFunctionAdapter.notifyDataSetChanged();
    }

    /**
     * Decides whether an entry's badge is still live. An empty remindType means no. Types 1 and 2
     * go live once now passes nextShowTime; type 3 is dead once badgeEndTime has passed and
     * otherwise falls through to the type 4 rule, live until now reaches nextDismissTime. A time
     * of -1 turns its check off, and any other type counts as live.
     */
    private boolean canAdd(FunctionBean functionBean) {
        boolean isCanAdd = true;
        String remindType = functionBean.remindType;
        if (TextUtils.isEmpty(remindType)) {
            return false;
        }
        int type = Integer.parseInt(remindType);
        //下一次小红点显示的时间
        long nextShowTime = functionBean.nextShowTime;
        //下一次小红点消失的时间
        long nextDismissTime = functionBean.nextDismissTime;
        //当前时间
        long currentTime = System.currentTimeMillis();
        switch (type) {
            case 1:
            case 2:
                // Example: nextShowTime 1000 hides the badge at now 900 and at 1000, and shows it
                // at 1001.
                if (nextShowTime != -1 && currentTime <= nextShowTime) {
                    isCanAdd = false;
                }
                break;
            case 3:
                String badgeEndTime = functionBean.badgeEndTime;
                if (!TextUtils.isEmpty(badgeEndTime)) {
                    long time = Long.parseLong(badgeEndTime);
                    if (currentTime >= time) {
                        return false;
                    }
                }
                // 未过期时继续检查消失时间
            case 4:
                if (nextDismissTime != -1 && currentTime >= nextDismissTime) {
                    isCanAdd = false;
                }
                break;
        }
        return isCanAdd;
    }

    private List<FunctionBean> hand(List<FunctionBean> earlyDatas) {
        List<FunctionBean> datas = new ArrayList<>();
        if (earlyDatas == null || earlyDatas.isEmpty()) {
            return datas;
        }

        List<FunctionBean> alDatas = new ArrayList<>();
        for (FunctionBean functionBean : earlyDatas) {
            // BadgeManager returns the entry to use in place of the input one; the results, not
            // earlyDatas, feed the steps below.
            FunctionBean result = BadgeManager.getInstance().updateBadge(true, mCacheUtils, functionBean);
            alDatas.add(result);
        }
        int[] canShow = new int[3];
        FunctionBean[] badgeBeans = new FunctionBean[3];

        // is_show only controls whether an entry is listed; hidden entries still take part in
        // badge selection. Within each badge type a later qualifying entry replaces an earlier
        // one.
        for (FunctionBean functionBean : alDatas) {
            if (functionBean.is_show == 1) {
                datas.add(functionBean);
            }
            String badgeType = functionBean.badgeType;
            if (TextUtils.isEmpty(badgeType)) {
                continue;
            }
            if (badgeType.equals("1")) {
                boolean isCanAdd = canAdd(functionBean);
                if (isCanAdd) {
                    canShow[0] = 1;
                    // A clone is kept because the chosen bean is renamed to "更多" with sequence "0"
                    // below, and the listed entry must keep its own name and number.
                    badgeBeans[0] = (FunctionBean) functionBean.clone();
                }
            }
            else if (badgeType.equals("2")) {
                boolean isCanAdd = canAdd(functionBean);
                if (isCanAdd) {
                    canShow[1] = 1;
                    badgeBeans[1] = (FunctionBean) functionBean.clone();
                }
            }
            else if (badgeType.equals("4")) {
                boolean isCanAdd = canAdd(functionBean);
                if (isCanAdd) {
                    canShow[2] = 1;
                    badgeBeans[2] = (FunctionBean) functionBean.clone();
                }
            }
        }
        // 按角标类型 2、4、1 的优先级选出“更多”项
        FunctionBean add = null;
        if (canShow[1] == 1) {
            add = badgeBeans[1];
        } else if (canShow[2] == 1) {
            add = badgeBeans[2];
        } else if (canShow[0] == 1) {
            add = badgeBeans[0];
        }
        if (add == null) {
            // With no live badge the "更多" item is a blank FunctionBean carrying only the sequence
            // and name set next.
            add = new FunctionBean();
        }
        add.menu_sequence = "0";
        add.menu_name = "更多";
        datas.add(add);
        return datas;
    }
}
