/*
 * Shows all home menus in a three-column grid, grouped into sections that each start with a title
 * item, and opens a menu when it is tapped. onCreate registers with EventBus and builds a
 * MenuNavigator from the base activity's shared api, cache, Rx helper and disposables. It attaches
 * a swipe path and a pull-to-refresh path, and each one calls loadFunctions. loadFunctions fetches
 * the menus, sorts them by groupSort and flattens them into the functions list that
 * FunctionAdapter renders. A RefreshFunctionEvent only redraws the current list, and onDestroy
 * unregisters from EventBus.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FunctionAdapter;
import com.obdavia.hospital.patient.binding.AbstractSwipeTitleBinding;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.RefreshFunctionEvent;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.ItemMoveCallback;
import com.obdavia.hospital.patient.ui.module.MenuNavigator;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoreFunctionActivity extends BaseActivity<AbstractSwipeTitleBinding> {


    private MenuNavigator menuNavigator;

    private List<FunctionBean> functions = new ArrayList<>();
    private FunctionAdapter adapter;
    private User user;
    private Hospital hospital;


    /**
     * Redraws the current items without fetching again; registration in onCreate happens before
     * the adapter is built, which is why the null check is needed.
     */
    @Subscribe
    public void onEvent(RefreshFunctionEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        menuNavigator = new MenuNavigator(this, mCacheUtils, mApi, mRxHelper, mCompositeDisposable);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFunctions();
            }
        });
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter shares the functions list, which showFunctions clears and refills in place.
        adapter = new FunctionAdapter(this, true, false, functions, mApi, mRxHelper, mCacheUtils);
        adapter.setFunctionListener(new FunctionAdapter.FunctionClickListener() {
            @Override
            public void onItemClick(int position) {
                FunctionBean bean = functions.get(position);
                // Section headers are items made in showFunctions with only the title flag and
                // group fields set, so taps on them are ignored.
                if (bean.isTitle) return;
                int menuType = Integer.parseInt(bean.menu_sequence);
                menuNavigator.navigateMenu(menuType, bean.menu_name);
            }

            @Override
            public void onItemLongClick(int position) {

            }

            @Override
            public void onEditClick(int position) {

            }
        });
        mBinding.rv.setAdapter(adapter);
        // This is the second refresh path: the ZRecyclerView pull gesture also reloads, alongside
        // the SwipeRefreshLayout listener above.
        mBinding.rv.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView zrv) {
                super.pullToRefresh(zrv);
                loadFunctions();
            }
        });

        // ItemMoveCallback is built on the adapter and attached to the grid, so drag gestures on
        // items are routed through the adapter.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemMoveCallback(adapter));
        helper.attachToRecyclerView(mBinding.rv);

        loadFunctions();
    }

    private void loadFunctions() {
        // User and hospital are read from the cache again on every load, so a refresh picks up
        // changes made elsewhere; a missing one is sent as an empty string.
        user = mCacheUtils.getModel(User.class);
        hospital = mCacheUtils.getModel(Hospital.class);
        mApi.listHomeMenus(hospital != null ? hospital.hospitalId : "", user == null ? "" : user.userId, "1", 2, false, 0)
                .compose(mRxHelper.<List<FunctionBean>>apply())
                .subscribe(new RxObserver<List<FunctionBean>>() {

                    @Override
                    public void subscribe(Disposable d) {
                        // The spinner is shown at subscription so the first load, started from
                        // onCreate rather than by a gesture, displays it too.
                        mCompositeDisposable.add(d);
                        mBinding.srl.setRefreshing(true);
                    }

                    @Override
                    public void next(List<FunctionBean> list) {
                        showFunctions(list);
                    }

                    // Groups the menus by groupId, each group headed by a title item
                    private void showFunctions(List<FunctionBean> list) {
                        functions.clear();
                        // Items are sorted ascending by groupSort before grouping;
                        // Collections.sort is stable, so items with equal groupSort keep the order
                        // the server sent.
                        Collections.sort(list, new Comparator<FunctionBean>() {
                            @Override
                            public int compare(FunctionBean o1, FunctionBean o2) {
                                return compareBySort(o1, o2);
                            }

                            private int compareBySort(FunctionBean o1, FunctionBean o2) {
                                // This is a subtraction compare: with groupSort 1 and 3 it returns
                                // -2, which puts the first item ahead.
                                return o1.groupSort - o2.groupSort;
                            }
                        });
                        // map remembers which groupIds already have a header. groups is a
                        // LinkedHashMap, so groups come out in first-seen order, which after the
                        // sort is groupSort order. Example: B(1), A(2), A(2) gives [B title, B, A
                        // title, A, A].
                        Map<String, String> map = new HashMap<>();
                        Map<String, List<FunctionBean>> groups = new LinkedHashMap<>();
                        for (FunctionBean functionBean : list) {
                            functionBean.isRecommon = true;
                            String groupId = functionBean.groupId;
                            String groupName = functionBean.groupName;
                            // A groupId seen for the first time starts a new list whose first
                            // element is a title item carrying that group's id and name.
                            if (TextUtils.isEmpty(map.get(groupId))) {
                                List<FunctionBean> group = new ArrayList<>();
                                FunctionBean titleItem = new FunctionBean();
                                titleItem.isTitle = true;
                                titleItem.groupName = groupName;
                                titleItem.groupId = groupId;
                                group.add(titleItem);
                                group.add(functionBean);
                                groups.put(groupId, group);
                                map.put(groupId, groupName);
                            } else {
                                List<FunctionBean> group = groups.get(groupId);
                                // map and groups are filled together, so a groupId already seen in
                                // map has a list here.
                                if (group != null) {
                                    group.add(functionBean);
                                }
                            }
                        }
                        // Flattening in key order puts each title directly before its own items in
                        // the adapter list.
                        for (String gid : groups.keySet()) {
                            functions.addAll(groups.get(gid));
                        }
                        adapter.notifyDataSetChanged();
                    }


                    @Override
                    public void error(String msg) {
                        toast(msg);
                        // Both error and complete stop the spinner that subscribe started.
                        mBinding.srl.setRefreshing(false);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        mBinding.srl.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister only runs for a registered instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_function;
    }
}
