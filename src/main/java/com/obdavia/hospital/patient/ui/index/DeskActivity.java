/*
 * Shows the user's custom function desk as a three-column grid that can be refreshed, reordered by
 * drag and trimmed in edit mode. loadDesk fetches the user's desks, keeps the first desk's groupId
 * and copies its menus into the functions list the FunctionAdapter renders; it runs on every
 * resume and on each refresh gesture. Drag moves are applied locally and then sent to the server
 * with groupId, while deletions reach the list only after the server call completes. Item taps
 * route through MenuNavigator, the option opens MoreDeskActivity, and a RefreshFunctionEvent on
 * EventBus (registered in onCreate, unregistered in onDestroy) only redraws the grid.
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
import com.obdavia.hospital.patient.binding.RefreshRecyclerBaseBinding;
import com.obdavia.hospital.patient.bean.DeskBean;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.RefreshFunctionEvent;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.ItemMoveCallback;
import com.obdavia.hospital.patient.ui.module.MenuNavigator;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.DividerGridItemDecoration;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeskActivity extends BaseActivity<RefreshRecyclerBaseBinding> {

    //attr
    private User user;
    /**
     * Given the functions list at construction; every change in this class mutates functions and
     * then notifies the adapter.
     */
    private FunctionAdapter adapter;
    /**
     * Turns a menu's parsed sequence number and name into navigation when an item is tapped.
     */
    private MenuNavigator presenter;

    /**
     * Backing list for the grid, replaced wholesale by loadDesk and changed in place by drag, long
     * press and delete.
     */
    private List<FunctionBean> functions = new ArrayList<>();

    /**
     * Stays empty until a loadDesk call returns a desk; removeFunction and onOption treat empty as
     * not yet loaded.
     */
    private String groupId = "";
    /**
     * Only redraws, so it reflects changes to beans already in functions but does not fetch a new
     * list.
     */
    @Subscribe
    public void onEvent(RefreshFunctionEvent event) {
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Stores true under BADGE_CLICK via SpUtils each time this screen is created.
        SpUtils.set(this,SpUtils.ValueType.BOOLEAN,"BADGE_CLICK",true);
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            String title = arguments.getString("title");
            mBinding.titleBar.setTitle(title);
        }
        // A null cached user makes every loadDesk a no-op, so the grid stays empty.
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);

        presenter = new MenuNavigator(this, mCacheUtils, mApi, mRxHelper, mCompositeDisposable);

        //初始化swipeRefreshLayout
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDesk();
            }
        });

        //初始化recyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(this));

        adapter = new FunctionAdapter(this, false, true, functions, mApi, mRxHelper, mCacheUtils);
        //移动事件监听
        adapter.setMoveListener(new FunctionAdapter.ItemMoveListener() {
            @Override
            public void onItemMove(final int fromPosition, int toPosition) {
                // Neighbours are read before the list changes: moving down, e.g. 1 to 3 in a list
                // of 5, sends the item at 3 as before and at 4 as after; moving up, 3 to 1, sends
                // the item at 0 as before and at 1 as after. Past either end of the list the id is
                // an empty string.
                final String menuId = functions.get(fromPosition).groupMenuId;
                String beforeId; //之前menuId
                String afterId;  //之后menuId
                if (fromPosition < toPosition) {
                    beforeId = functions.get(toPosition).groupMenuId;
                    if (toPosition + 1 > functions.size() - 1) {
                        afterId = "";
                    } else {
                        afterId = functions.get(toPosition + 1).groupMenuId;
                    }
                } else {
                    if (toPosition - 1 < 0) {
                        beforeId = "";
                    } else {
                        beforeId = functions.get(toPosition - 1).groupMenuId;
                    }
                    afterId = functions.get(toPosition).groupMenuId;
                }
                //移动位置
                adapter.notifyItemMoved(fromPosition, toPosition);
                // Local order changes before the server call, so if that call fails the grid keeps
                // the new order and only a toast appears.
                Collections.swap(functions, fromPosition, toPosition);

                //服务器排序
                mApi.dragCustomMenu(groupId, menuId, beforeId, afterId)
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new RxObserver<Void>() {
                            @Override
                            public void next(Void aVoid) {
                                onMoved(aVoid);
                            }

                            /**
                             * 移动成功
                             * @param aVoid 返回值
                             */
                            public void onMoved(Void aVoid) {
                            }

                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                                // The refresh spinner serves as the busy indicator during the sort
                                // call; error and complete both clear it.
                                mBinding.swipeRefresh.setRefreshing(true);
                            }

                            @Override
                            public void error(String msg) {
                                mBinding.swipeRefresh.setRefreshing(false);
                                toast(msg);
                            }

                            @Override
                            public void complete() {
                                super.complete();
                                mBinding.swipeRefresh.setRefreshing(false);
                            }
                        });
            }
        });
        //点击事件
        adapter.setFunctionListener(new FunctionAdapter.FunctionClickListener() {
            @Override
            public void onItemClick(int position) {
                FunctionBean bean = functions.get(position);
                // Title rows are headings and do nothing when tapped.
                if (bean.isTitle) {
                    return;
                }
                // menu_sequence must parse as an int; a non-numeric value throws
                // NumberFormatException here.
                int type = Integer.parseInt(bean.menu_sequence);
                presenter.navigateMenu(type,bean.menu_name);
            }

            @Override
            public void onItemLongClick(int position) {
                // Switches items into edit mode from the top, stopping at the first one already
                // editing; if the first item is already in edit mode nothing changes and no redraw
                // happens.
                boolean change = false;
                for (FunctionBean bean : functions) {
                    if (bean.isEdit) {
                        break;
                    }
                    bean.isEdit = true;
                    change = true;
                }
                if (change) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEditClick(int position) {
                FunctionBean bean = functions.get(position);
                removeFunction(bean);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        // Pulling the list also reloads the desk, as the swipe refresh does.
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView parent) {
                super.pullToRefresh(parent);
                loadDesk();
            }
        });
        //添加拖拽效果
        ItemTouchHelper.Callback callback = new ItemMoveCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first after onCreate, so returning from another
        // screen refreshes the desk.
        loadDesk();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_desk;
    }

    @Override
    public void onOption() {
        super.onOption();
        // Without a groupId the option retries the load instead of opening MoreDeskActivity; the
        // user has to tap again once it succeeds.
        if (TextUtils.isEmpty(groupId)) {
            loadDesk();
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("groupId",groupId);
        goNeedLogin(MoreDeskActivity.class, arguments);
    }

    /**
     * 移除常用功能
     */
    private void removeFunction(final FunctionBean bean) {
        // No delete is sent before a desk has been loaded.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        mApi.deleteCustomMenu(groupId, bean.menu_id)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void aVoid) {
                        onRemoved(aVoid);
                    }

                    /**
                     * 移除成功
                     * @param aVoid 返回值
                     */
                    public void onRemoved(Void aVoid) {
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // The bean leaves the local list only once the server call completes; on
                        // error it stays and the message is shown as a toast.
                        functions.remove(bean);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * 刷新桌面
     */
    private void loadDesk() {
        if (user == null) {
            return;
        }
        mApi.listMyCustomMenus(user.userId)
                .compose(mRxHelper.<List<DeskBean>>apply())
                .subscribe(new RxObserver<List<DeskBean>>() {
                    @Override
                    public void next(List<DeskBean> deskBeans) {
                        onLoaded(deskBeans);
                    }

                    public void onLoaded(List<DeskBean> deskBeans) {
                        mBinding.swipeRefresh.setRefreshing(false);
                        // Only the first desk is used. No desk, or a null first one, leaves groupId
                        // and the list unchanged. An empty menu list still replaces the grid, after
                        // a hint to add functions.
                        DeskBean desk = deskBeans.isEmpty() ? null : deskBeans.get(0);
                        if (desk == null) {
                            return;
                        }
                        // groupId is taken before the menus are checked, so a desk with no menus
                        // still enables delete and the option.
                        groupId = desk.groupId;
                        List<FunctionBean> list = desk.listMenu;
                        if (list.isEmpty()) {
                            toast("点击编辑可添加更多功能哦");
                        }
                        functions.clear();
                        functions.addAll(list);
                        for (FunctionBean bean : functions) {
                            bean.isRecommon = true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBinding.swipeRefresh.setRefreshing(true);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        mBinding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        mBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so events stop reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
