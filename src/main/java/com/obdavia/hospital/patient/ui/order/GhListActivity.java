/*
 * Lists the current user's booking orders in pages of 20 and opens GhDetailActivity, passing the
 * tapped order as "bean". reload resets to page 1 and is called from onResume, swipe refresh and
 * pull-to-refresh; loadMore moves to the next page while hasMore is true. onOrdersLoaded replaces
 * the list for page 1 and appends for later pages. A page shorter than 20 clears hasMore, and a
 * failed later page rolls the page counter back.
 */
package com.obdavia.hospital.patient.ui.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.WlGhOrderAdapter;
import com.obdavia.hospital.patient.binding.RecyclerRefreshBinding2;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WLghOrderBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GhListActivity extends BaseActivity<RecyclerRefreshBinding2> {
    private User user;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Cleared when a page returns fewer than 20 rows; loadMore then only shows a toast.
     */
    private boolean hasMore = true;

    private WlGhOrderAdapter adapter;
    private List<WLghOrderBean> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.titleBar.setOnTitleBarListener(this);
        user = mCacheUtils.getModel(User.class);

        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WlGhOrderAdapter(this, orders);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                reload();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                if (hasMore) {
                    // The page is advanced before the request, and error() steps it back if the
                    // request fails.
                    page++;
                    loadOrders();
                } else {
                    toast("暂无更多数据");
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                Bundle bundle = new Bundle();
                // The adapter position indexes orders directly because the adapter shares this
                // list.
                bundle.putSerializable("bean", orders.get(holder.getAdapterPosition()));
                goNeedLogin(GhDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate, so the list is fetched again each
        // time the screen returns, including after the detail screen closes.
        reload();
    }

    private void reload() {
        page = 1;
        hasMore = true;
        loadOrders();
    }

    private void loadOrders() {
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        // The page size 20 must match the 20 used in onOrdersLoaded to detect the last page.
        mApi.listMyTreatOrders(hospital.hospitalId, user.userId, page, 20)
                .compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void next(Object o) {
                onOrdersLoaded((List<WLghOrderBean>) o);
            }

            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                mBinding.refreshLayout.setRefreshing(true);
            }

            /**
             * 成功返回订单列表
             */
            public void onOrdersLoaded(List<WLghOrderBean> list) {
                mBinding.refreshLayout.setRefreshing(false);

                // A page of 20 rows keeps hasMore, and a page of 7 clears it. If the last page
                // holds exactly 20, one more request returns 0 rows and then clears it.
                if (list.size() < 20) {
                    hasMore = false;
                }
                if (page == 1) {
                    orders.clear();
                }
                orders.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                mBinding.refreshLayout.setRefreshing(false);
                // If page 3 fails it drops back to 2, so the next loadMore asks for 3 again; page
                // 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                toast(msg);
            }

            @Override
            public void complete() {
                super.complete();
                mBinding.refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gh_list;
    }
}
