/*
 * Shows the user's coin total and a paged list of coin records filtered by type. The total is
 * loaded once in onCreate; the list is driven by page, hasMore and consumeType, which selectTab,
 * reload, loadMore and loadDetails share. Choosing a tab sets the filter and reloads from page 1,
 * while scrolling to the end asks for the next page as long as the last page came back full. Both
 * requests read userId from a User taken from the cache in onCreate, so the screen needs a
 * logged-in user.
 */
package com.obdavia.hospital.patient.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.DxCoinDetailAdapter;
import com.obdavia.hospital.patient.bean.DXcoinBean;
import com.obdavia.hospital.patient.bean.DxCoinDetailBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.binding.CoinListBinding;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细: the coin total and its income and outcome records, a page at a time.
 */
public class DxCoinDetailActivity extends BaseActivity<CoinListBinding> implements View.OnClickListener {
    /**
     * Also the fullness test for hasMore: a page shorter than this means the last page has been
     * reached.
     */
    private static final int PAGE_SIZE = 20;
    private User user;
    private List<DxCoinDetailBean> details = new ArrayList<>();
    private DxCoinDetailAdapter adapter;
    /** null lists all records, "1" the income, "2" the outcome. */
    private String consumeType;
    private int page = 1;
    private boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dx_coin_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle("积分明细");
        mBinding.allText.setOnClickListener(this);
        mBinding.incomeText.setOnClickListener(this);
        mBinding.outcomeText.setOnClickListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DxCoinDetailAdapter(this, details);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                reload();
            }

            @Override
            public void loadMore() {
                if (hasMore) {
                    page++;
                    loadDetails();
                }
            }
        });

        loadTotal();
        // Selecting the all tab here also performs the first list load, since selectTab ends in
        // reload.
        selectTab(mBinding.allText, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                selectTab(mBinding.allText, null);
                break;
            case R.id.tv_income:
                selectTab(mBinding.incomeText, "1");
                break;
            case R.id.tv_outcome:
                selectTab(mBinding.outcomeText, "2");
                break;
        }
    }

    private void selectTab(TextView tab, String type) {
        for (TextView t : new TextView[]{mBinding.allText, mBinding.incomeText, mBinding.outcomeText}) {
            // Only the tab passed in gets the accent colour; the other two get the title colour.
            t.setTextColor(getResources().getColor(t == tab ? R.color.colorAccent : R.color.colorTitleText));
        }
        consumeType = type;
        reload();
    }

    private void reload() {
        // Resets paging so the next reply replaces the list instead of appending to it.
        page = 1;
        hasMore = true;
        loadDetails();
    }

    private void loadTotal() {
        mApi.getMyDxCoin(user.userId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<DXcoinBean>() {
                    @Override
                    public void next(DXcoinBean bean) {
                        // Concatenating with an empty string makes the value a String for setText.
                        mBinding.totalCoinText.setText("" + bean.DXcoin);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    private void loadDetails() {
        // The page is captured before the request, so the reply knows which page it answers even
        // if page changes while it is in flight.
        final int requestedPage = page;
        mApi.listDxCoinConsumeDetails(user.userId, consumeType, requestedPage, PAGE_SIZE)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<DxCoinDetailBean>>() {
                    @Override
                    public void next(List<DxCoinDetailBean> list) {
                        // Only page 1 clears the list; later pages append, e.g. page 2 adds rows
                        // 21 to 40 after the first 20.
                        if (requestedPage == 1) {
                            details.clear();
                        }
                        details.addAll(list);
                        // A full page keeps loadMore active: 20 rows means there may be more, 13
                        // rows ends paging until the next reload.
                        hasMore = list.size() >= PAGE_SIZE;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String message) {
                        mBinding.refreshLayout.setRefreshing(false);
                        // A failed later page steps page back, so the next loadMore asks for the
                        // same page again; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        toast(message);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The spinner turns on for every list request, including loadMore, and off
                        // again in error or complete.
                        mBinding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        mBinding.refreshLayout.setRefreshing(false);
                    }
                });
    }
}
