/*
 * Shows the cached user's family doctor orders as a paged list, with the orders found for a stored
 * or newly checked ID card number added after them. loadOrders fetches the user's own orders, 20
 * per page, into orders, the list the adapter draws. loadOrdersByIdCard keeps its last response in
 * newOrders, so each page-1 reload can put those orders back after the first page. Every reload
 * sets pageIndex to 1 and hasMore to true first, and loadMore is the only path that moves the page
 * forward. A long press deletes that order on the server and then removes it from the list.
 */
package com.obdavia.hospital.patient.ui.frfd;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamilyDocQyAdapter;
import com.obdavia.hospital.patient.binding.OrderListBinding3;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FamilyDocQyBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.IdCheckEvent;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.ReleaseOrderEvent;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 签约列表
 */

public class QyListActivity extends BaseActivity<OrderListBinding3> {

    /**
     * Cached user whose id is sent with each page request. It is read from the cache again after
     * orderParam has been filled from the same User model.
     */
    private User user;
    private FamilyDocQyAdapter adapter;
    /**
     * The 1-based page of the user's own orders that was last requested. loadMore increments it,
     * and error() steps a failed later page back.
     */
    private int pageIndex = 1;
    /**
     * Set false once a page returns fewer than 20 orders. Only a reset to page 1 sets it true
     * again.
     */
    private boolean hasMore = true;
    /**
     * The adapter holds this same list, so every change to it is followed by a notify call to
     * redraw the rows.
     */
    private List<FamilyDocQyBean> orders = new ArrayList<>();
    /**
     * The last ID card query result, kept apart so it can be removed or appended again as one
     * block without touching the user's own pages.
     */
    private List<FamilyDocQyBean> newOrders = new ArrayList<>();
    /**
     * Carries the cached hospital id and user id into the sign-up flow that goText and qyText
     * start.
     */
    private FamilyDocOrderParamBean orderParam;

    /**
     * SignActivity posts this after a successful signing, so page 1 is reloaded and the new order
     * shows.
     */
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
        hasMore = true;
        pageIndex = 1;
        loadOrders();
    }

    @Subscribe
    public void onEvent(IdCheckEvent event) {
        // A null event or an empty id is ignored. Otherwise page 1 is reloaded and the orders for
        // that ID card number are fetched alongside it.
        if (event == null) {
            return;
        }
        //noinspection ConstantConditions
        if (TextUtils.isEmpty(event.id)) {
            return;
        }
        hasMore = true;
        pageIndex = 1;
        loadOrders();

        // Both requests run at once and either may answer first. If the ID card result comes
        // first, the page-1 response appends it again. If it comes last, it replaces the previous
        // ID card block. Either way the list ends as the user's own orders followed by one copy of
        // the ID card orders.
        loadOrdersByIdCard(event.id);
    }

    @Subscribe
    public void onEvent(ReleaseOrderEvent event) {
        hasMore = true;
        pageIndex = 1;
        loadOrders(); //刷新订单
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User model = mCacheUtils.getModel(User.class);
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        orderParam = new FamilyDocOrderParamBean();
        orderParam.hospitalId = hospital.hospitalId;
        orderParam.userId = model.userId;
        // Registered here and unregistered in onDestroy, so the events only reach a created
        // activity.
        EventBus.getDefault().register(this);
        mBinding.titleBar.setOnTitleBarListener(this);
        user = mCacheUtils.getModel(User.class);

        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hasMore = true;
                pageIndex = 1;
                loadOrders();
            }
        });

        adapter = new FamilyDocQyAdapter(this, orders);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                Bundle b = new Bundle();
                // The clicked row's order id is passed on. Rows in the ID card block open the same
                // way as the user's own rows.
                b.putString("orderId", orders.get(holder.getLayoutPosition()).orderId);
                go(FamilyDocOrderActivity.class, b);
            }

            @Override
            public void pullToRefresh(RecyclerView rv) {
                super.pullToRefresh(rv);
                hasMore = true;
                pageIndex = 1;
                loadOrders();

                try {
                    // The stored ID card number is read with an unchecked cast. A value of another
                    // type throws ClassCastException, which is caught and logged here, and the
                    // own-orders reload above still stands.
                    String idCardNum = (String) SpUtils.get(QyListActivity.this, "FRFD_BIND_IDCARD_NUM");
                    loadOrdersByIdCard(idCardNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Example: page 1 brought 20 orders, so page 2 is fetched. If page 2 brings 7,
                // hasMore turns false and the next loadMore only shows a toast.
                if (hasMore) {
                    pageIndex++;
                    loadOrders();
                } else {
                    toast("暂无更多数据");
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                super.onItemLongClick(holder);
                // The position and the order are captured before the dialog opens, and complete()
                // uses them later to remove that row.
                final int position = holder.getAdapterPosition();
                final FamilyDocQyBean order = orders.get(position);

                final AlertDialog dialog = new AlertDialog(QyListActivity.this) {
                    @Override
                    public String getContent() {
                        return "确认删除该订单?";
                    }
                };
                dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        // The item is removed from orders, and from the ID card orders that a
                        // page-1 reload appends again, only in complete(), since the call emits
                        // no value. On error the list is left unchanged.
                        mApi.deleteFurongFamilyOrder(order.orderId)
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void next(Void aVoid) {
                                    }

                                    @Override
                                    public void subscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void error(String message) {
                                        toast(message);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void complete() {
                                        super.complete();
                                        dialog.dismiss();
                                        toast("删除成功");

                                        orders.remove(order);//删除本地数据源数据
                                        newOrders.remove(order);
                                        adapter.notifyItemRemoved(position);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        });

        // This button and qyText below both open IdentifyActivity with the same orderParam through
        // goNeedLogin.
        mBinding.goText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putSerializable("param", orderParam);
                goNeedLogin(IdentifyActivity.class, b);
            }
        });

        mBinding.qyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putSerializable("param", orderParam);
                goNeedLogin(IdentifyActivity.class, b);
            }
        });

        loadOrders();

        // The first load pairs page 1 with the ID card orders stored under FRFD_BIND_IDCARD_NUM,
        // the same way pull to refresh does.
        try {
            String idCardNum = (String) SpUtils.get(this, "FRFD_BIND_IDCARD_NUM");
            loadOrdersByIdCard(idCardNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches up to 100 orders for one ID card number in a single request. An empty number skips
     * the call, and errors are dropped without a message, leaving the list as it was.
     */
    private void loadOrdersByIdCard(final String idCardNum) {
        if (TextUtils.isEmpty(idCardNum)) return;
        mApi.listFamilyUserOrderByIdNumber(idCardNum, 1, 100)
                .compose(mRxHelper.<List<FamilyDocQyBean>>apply())
                .subscribe(new RxObserver<List<FamilyDocQyBean>>() {
                    @Override
                    public void next(List<FamilyDocQyBean> orders) {
                        // The parameter shadows the field, so the field is named through
                        // QyListActivity.this. The previous response is removed from orders and
                        // newOrders is cleared first so each response is appended once.
                        QyListActivity.this.orders.removeAll(newOrders);
                        newOrders.clear();
                        newOrders.addAll(orders);
                        // Results are appended after whatever orders already holds, without
                        // checking for orders already in the list. A later page-1 response of
                        // loadOrders appends them again after its page.
                        QyListActivity.this.orders.addAll(newOrders);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String message) {

                    }
                });
    }

    /**
     * Loads one page of the user's own orders, 20 per page. Page 1 replaces the list, keeping the
     * ID card orders after it, and later pages append to it.
     */
    private void loadOrders() {
        mApi.listFamilyUserOrderV1(user.userId, pageIndex, 20)
                .compose(mRxHelper.<List<FamilyDocQyBean>>apply())
                .subscribe(new RxObserver<List<FamilyDocQyBean>>() {
                    @Override
                    public void next(List<FamilyDocQyBean> orders) {
                        mBinding.refreshLayout.setRefreshing(false);
                        // A short page ends paging. With 20 per page, 13 results set hasMore
                        // false. Exactly 20 keep it true even when no page follows, and then the
                        // next request returns none and sets it false.
                        if (orders.size() < 20) {
                            hasMore = false;
                        }
                        if (pageIndex == 1) {
                            QyListActivity.this.orders.clear();
                        }
                        // On later pages this appends after the ID card block, so the user's
                        // second page of orders appears below those orders.
                        QyListActivity.this.orders.addAll(orders);
                        if (pageIndex == 1) {
                            QyListActivity.this.orders.addAll(newOrders);
                        }
                        adapter.notifyDataSetChanged();

                        // Only this method and error() toggle the empty view. An ID card result or
                        // a delete that changes the count leaves the view as it was until the next
                        // page response.
                        if (QyListActivity.this.orders.size() == 0) {
                            mBinding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                        // Steps back the page that failed, so the next loadMore asks for it again.
                        // Page 1 stays at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        mBinding.refreshLayout.setRefreshing(false);

                        if (QyListActivity.this.orders.size() == 0) {
                            mBinding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The spinner shown here is hidden again in next() and error().
                        mBinding.refreshLayout.setRefreshing(true);
                    }
                });
    }

    @Override
    public void onOption() {
        super.onOption();
        //只查看签约协议
        Bundle b = new Bundle();
        b.putBoolean("justLook", true);
        go(FamilyDocTreatyActivity.class, b);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frfd_activity_qy_list;
    }

}
