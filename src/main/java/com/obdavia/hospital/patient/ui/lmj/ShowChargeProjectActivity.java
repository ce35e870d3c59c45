/*
 * Shows fee items in a paged list, loaded 20 per request, refreshed by swipe or pull and extended
 * by load-more. page and hasMore are shared by refresh, loadNextPage and the response handlers.
 * refresh restarts at page 1, loadNextPage advances the page, and each response either replaces or
 * extends the list the adapter reads.
 */
package com.obdavia.hospital.patient.ui.lmj;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ChargeProjectAdapter;
import com.obdavia.hospital.patient.binding.SwipeRecyclerBinding2;
import com.obdavia.hospital.patient.bean.LmjChargeProjectBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 显示缴费项目
 */
public class ShowChargeProjectActivity extends BaseActivity<SwipeRecyclerBinding2> {
    private ChargeProjectAdapter adapter;
    /**
     * The adapter is built on this same list instance, so the list is cleared and filled in place
     * and never reassigned.
     */
    private List<LmjChargeProjectBean> chargeProjects = new ArrayList<>();
    private int page = 1;
    /**
     * Set to false when a page returns fewer than 20 items; load-more then only shows a toast
     * until refresh sets it back to true.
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
        adapter = new ChargeProjectAdapter(this, chargeProjects);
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
        // The first load runs here as page 1.
        refresh();
    }

    private void loadNextPage() {
        page++;
        loadCharges();
    }

    private void refresh() {
        page = 1;
        hasMore = true;
        loadCharges();
    }

    /**
     * The refresh spinner turns on at subscription and turns off both on data and on error.
     */
    private void loadCharges() {
        mApi.listClinicFeeItems("", page, 20).compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                mBinding.refreshLayout.setRefreshing(true);
            }

            @Override
            public void next(Object o) {
                showCharges((List<LmjChargeProjectBean>) o);
            }

            public void showCharges(List<LmjChargeProjectBean> beans) {
                mBinding.refreshLayout.setRefreshing(false);
                // Example: a second page of 7 items sets hasMore to false. A full page of 20
                // leaves it true, so one more request may come back empty.
                if (beans.size() < 20) {
                    hasMore = false;
                }
                // Page 1 means a refresh, so the old rows are replaced rather than appended to.
                if (page == 1) {
                    chargeProjects.clear();
                }
                chargeProjects.addAll(beans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String error) {
                toast(error);
                mBinding.refreshLayout.setRefreshing(false);
                // Takes back the increment from loadNextPage, so the next load-more requests the
                // failed page again; for example, a failure on page 3 resets page to 2.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_charge_project;
    }
}
