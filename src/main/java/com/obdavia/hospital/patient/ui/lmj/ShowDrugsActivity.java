/*
 * Shows medicines in a paged list, 20 per request, refreshed by swipe or pull and extended by
 * load-more; the title bar option opens the fee item list. refresh resets page and hasMore and
 * loads page 1. loadNextPage increments page first, and the response handler clears the list only
 * for page 1 before appending.
 */
package com.obdavia.hospital.patient.ui.lmj;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.DrugAdapter;
import com.obdavia.hospital.patient.binding.SwipeRecyclerLayoutBinding;
import com.obdavia.hospital.patient.bean.LmjDrugBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 显示药品
 */
public class ShowDrugsActivity extends BaseActivity<SwipeRecyclerLayoutBinding> {
    private DrugAdapter adapter;
    /**
     * Shared with the adapter, so updates are made in place and followed by notifyDataSetChanged.
     */
    private List<LmjDrugBean> drugs = new ArrayList<>();
    private int page = 1;
    /**
     * Set to false by a short page and set back to true only by refresh.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DrugAdapter(this, drugs);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                refresh();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                if (hasMore) {
                    loadNextPage();
                } else {
                    toast("暂无更多数据");
                }
            }
        });
        refresh();
    }

    /**
     * page is advanced before the request is made, which is why the error handler steps it back.
     */
    private void loadNextPage() {
        page++;
        loadDrugs();
    }

    private void refresh() {
        page = 1;
        hasMore = true;
        loadDrugs();
    }

    private void loadDrugs() {
        mApi.listClinicDrugs("", page, 20).compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                mBinding.refreshLayout.setRefreshing(true);
            }

            @Override
            public void next(Object o) {
                showDrugs((List<LmjDrugBean>) o);
            }

            public void showDrugs(List<LmjDrugBean> beans) {
                mBinding.refreshLayout.setRefreshing(false);
                // A short page ends paging: 20 items keep hasMore true, while 0 to 19 items set it
                // to false.
                if (beans.size() < 20) {
                    hasMore = false;
                }
                if (page == 1) {
                    drugs.clear();
                }
                drugs.addAll(beans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String error) {
                toast(error);
                mBinding.refreshLayout.setRefreshing(false);
                // Page 1 is never decremented, so a failed refresh keeps page at 1 and the current
                // rows stay on screen.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * The title bar's option action opens the fee item list; super runs first.
     */
    @Override
    public void onOption() {
        super.onOption();
        go(ShowChargeProjectActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_drugs;
    }
}
