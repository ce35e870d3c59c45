/*
 * Shows the join requests for the cached user in a paged list and lets the user agree to or reject
 * each one. Swipe-to-refresh and the recycler's pull gesture both call refreshList, which resets
 * the paging state, while load-more advances the page. Both paths go through loadPage, which fills
 * the joinList shared with the adapter. Agreeing or rejecting posts checkApply with the request's
 * applyId and then reloads from the first page.
 */
package com.obdavia.hospital.patient.ui.myFamily;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.AskJoinAdapter;
import com.obdavia.hospital.patient.binding.RecyclerRefreshBinding5;
import com.obdavia.hospital.patient.bean.AskJoinBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求列表
 */

public class AskedJoinListActivity extends BaseActivity<RecyclerRefreshBinding5> {
    /**
     * Logged-in user from the cache; its userId selects whose requests are listed.
     */
    private User user;
    /**
     * Paging state: page is the page to request next, starting at 1, and hasMore turns false once
     * a page comes back shorter than the page size.
     */
    private int page = 1;
    private boolean hasMore = true;
    /**
     * Backing list shared with the adapter; it is changed only in loadPage, just before
     * notifyDataSetChanged.
     */
    private List<AskJoinBean> joinList;
    private AskJoinAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);

        joinList = new ArrayList<>();

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AskJoinAdapter(this, joinList);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView rv) {
                super.pullToRefresh(rv);
                refreshList();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // page is incremented before the call, so loadPage requests the following page and
                // appends it rather than replacing the list.
                if (hasMore) {
                    page += 1;
                    loadPage(0);
                } else {
                    toast("暂无更多数据");
                }

            }
        });
        adapter.setListener(new AskJoinAdapter.Listener() {
            @Override
            public void onAgree(final AskJoinBean bean) {
                // Agree sends status "1" and reject sends "2"; after either completes, the list
                // reloads from page 1 so it reflects the server state.
                mApi.checkApply(bean.applyId, "1").compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void data) {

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
                        toast("已同意");
                        refreshList();
                    }
                });
            }

            @Override
            public void onReject(AskJoinBean bean) {
                mApi.checkApply(bean.applyId, "2").compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void data) {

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
                        toast("已拒绝");
                        refreshList();
                    }
                });
            }
        });
        // Initial load, run after every listener is wired.
        refreshList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_asked_join_list;
    }

    private void refreshList() {
        // Resetting page to 1 makes the next response clear joinList instead of appending to it.
        page = 1;
        hasMore = true;
        loadPage(0);
    }

    /**
     * state is sent as applyState; every caller here passes 0.
     */
    private void loadPage(int state) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", user.userId);
        body.put("page", page);
        // This page size must match the 50 in the hasMore check below, or paging would stop early
        // or never stop.
        body.put("pSize", 50);
        body.put("applyState", state);
        mApi.listCheckForApply(body).compose(mRxHelper.<List<AskJoinBean>>apply()).subscribe(new RxObserver<List<AskJoinBean>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The spinner is switched on at subscription and off in next, complete and error,
                // so it clears however the call ends.
                mBinding.refreshLayout.setRefreshing(true);
            }

            @Override
            public void next(List<AskJoinBean> data) {
                mBinding.refreshLayout.setRefreshing(false);
                // A short page marks the end: with 120 requests, pages 1 and 2 return 50 each and
                // page 3 returns 20, so hasMore becomes false and further load-more attempts only
                // show a toast.
                if (data.size() < 50) {
                    hasMore = false;
                }
                if (page == 1) {
                    joinList.clear();
                }
                joinList.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                mBinding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void error(String msg) {
                mBinding.refreshLayout.setRefreshing(false);
                toast(msg);
            }
        });
    }
}
