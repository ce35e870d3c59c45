/*
 * Lists families that match the search text in etInfo, 50 per page, and lets the user apply to
 * join one of them. Tapping the search layout, swiping the refresh layout or pulling the list each
 * call refresh(), which restarts at page 1; scrolling to the end asks for the next page only while
 * hasMore is true. pageNum, hasMore and platFamilies are shared by every load callback, and
 * platFamilies is the same list the adapter draws from. Tapping a family opens a relationship
 * dialog, and the chosen label is sent with the cached user's id and mobile as the join
 * application.
 */
package com.obdavia.hospital.patient.ui.myFamily;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.PlatFamilyAdapter;
import com.obdavia.hospital.patient.binding.SearchListBinding;
import com.obdavia.hospital.patient.bean.PlatFamilyBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.SimpleListDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JoinFamilyActivity extends BaseActivity<SearchListBinding> {

    private PlatFamilyAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged() rather than replaced.
     */
    private List<PlatFamilyBean> platFamilies = new ArrayList<>();
    /**
     * Becomes false once a page comes back with fewer than 50 rows, and is set back to true only
     * by refresh().
     */
    private boolean hasMore = true;
    /**
     * One-based page index sent to listFamilies; refresh() resets it to 1 and loadMore() raises
     * it.
     */
    private int pageNum = 1;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PlatFamilyAdapter(this, platFamilies);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnFamilyClickListener(new PlatFamilyAdapter.OnFamilyClickListener() {
            @Override
            public void onItemSelected(final PlatFamilyBean bean) {
                // The eight relationship labels offered for the applicant; the chosen string is
                // sent as-is as the last argument of applyJoinFamily.
                final List<String> items = Arrays.asList("妻子", "丈夫", "父亲", "母亲 ", "岳父 ", "岳母 ", "儿子", "女儿");
                new SimpleListDialog(JoinFamilyActivity.this) {
                    @Override
                    public List<String> getContents() {
                        return items;
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int pos) {
                        // On success only a toast is shown; the family list is not reloaded or
                        // changed.
                        mApi.applyJoinFamily(user.userId, bean.familyId, user.mobile, item)
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void subscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void next(Void aVoid) {

                                    }

                                    @Override
                                    public void error(String error) {
                                        toast(error);
                                    }

                                    @Override
                                    public void complete() {
                                        super.complete();
                                        toast("申请成功！");
                                    }
                                });
                    }
                });
            }
        });
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                refresh();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Example: page 1 returns 50 rows, so hasMore stays true and this requests page 2;
                // if page 2 returns 12 rows, hasMore turns false and the next loadMore() only
                // toasts.
                if (hasMore) {
                    pageNum++;
                    loadPlatFamilies(mBinding.etInfo.getText().toString());
                } else {
                    toast("暂无更多数据");
                }
            }
        });
        refresh();
    }

    private void refresh() {
        pageNum = 1;
        hasMore = true;
        // Reads the current search text, so a refresh both re-queries and applies any newly typed
        // key.
        loadPlatFamilies(mBinding.etInfo.getText().toString());
    }

    private void loadPlatFamilies(String key) {
        // The page size 50 here must match the size check in next(), which decides whether more
        // pages exist.
        mApi.listFamilies(key, pageNum, 50)
                .compose(mRxHelper.<List<PlatFamilyBean>>apply())
                .subscribe(new RxObserver<List<PlatFamilyBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The refresh spinner is shown for every load, including loadMore pages,
                        // and hidden in next() or error().
                        mBinding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<PlatFamilyBean> list) {
                        mBinding.refreshLayout.setRefreshing(false);
                        if (list.size() == 0) toast("暂无数据");
                        if (list.size() < 50) hasMore = false;
                        // Only page 1 replaces the list, so later pages append; an empty page 1
                        // therefore clears the list as well as showing the empty-data toast.
                        if (pageNum == 1) platFamilies.clear();
                        platFamilies.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String error) {
                        toast(error);
                        mBinding.refreshLayout.setRefreshing(false);
                        // Undoes the increment from loadMore() so the next scroll asks for the
                        // same failed page again; page 1 is never lowered.
                        if (pageNum > 1) pageNum--;
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_family;
    }
}
