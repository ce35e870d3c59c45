/*
 * Lists hospital unions ten per page in a pull-to-refresh list and opens a union's detail screen
 * when it is tapped. refresh resets paging and loads page 1, and loadMore advances the page before
 * loading. loadUnions requests the current page, fills createTimeXInfo on each item from
 * createTime, and then either replaces or appends to hospitalUnions, the list the adapter was
 * built with. page and hasMore are shared between the scroll callbacks and the observer, and an
 * error on a later page steps page back.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HospitalUnionAdapter;
import com.obdavia.hospital.patient.binding.RecyclerRefreshBinding4;
import com.obdavia.hospital.patient.bean.HospitalUnionBean;
import com.obdavia.hospital.patient.ui.hospitalUnion.HospitalUnionDetailActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HospitalUnionFragment extends BaseFragment<RecyclerRefreshBinding4> {

    private List<HospitalUnionBean> hospitalUnions = new ArrayList<>();
    private HospitalUnionAdapter adapter;
    /**
     * One-based page number of the most recently requested page.
     */
    private int page = 1;
    /**
     * Becomes false once a page returns fewer than 10 items and is reset only by refresh.
     */
    private boolean hasMore = true;
    /**
     * The pattern ends in the literal text 成立, so each formatted date is year-month-day followed
     * by that word.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd成立");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hospital_union;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new HospitalUnionAdapter(mActivity, hospitalUnions);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                // The adapter shows hospitalUnions, so the adapter position indexes that list
                // directly.
                HospitalUnionBean unionBean = hospitalUnions.get(viewHolder.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", unionBean);
                navigateWithArgs(HospitalUnionDetailActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                refresh();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                if (hasMore) {
                    // page is advanced before the request; the error handler steps it back if the
                    // load fails.
                    ++page;
                    loadUnions();
                } else {
                    showToast("暂无更多数据");
                }
            }
        });
        refresh();
    }


    private void refresh() {
        page = 1;
        hasMore = true;
        loadUnions();
    }

    private void loadUnions() {
        // The page size of 10 must match the size check in handleUnions, or hasMore will be set
        // wrongly.
        api.listHospitalUnions(page, 10)
                .compose(mRxHelper.apply())
                .map(new Function<List<HospitalUnionBean>, List<HospitalUnionBean>>() {
                    @Override
                    public List<HospitalUnionBean> apply(List<HospitalUnionBean> hospitalUnions) throws Exception {
                        for (int i = 0; i < hospitalUnions.size(); i++) {
                            HospitalUnionBean bean = hospitalUnions.get(i);
                            // createTime is used as milliseconds since the epoch by Date(long).
                            bean.createTimeXInfo = DATE_FORMAT.format(new Date(bean.createTime));
                        }
                        return hospitalUnions;
                    }
                })
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object result) {
                        List<HospitalUnionBean> list = (List<HospitalUnionBean>) result;
                        handleUnions(list);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        // The spinner is shown on subscribe and cleared both in handleUnions and
                        // in error.
                        binding.refreshLayout.setRefreshing(true);
                    }

                    public void handleUnions(List<HospitalUnionBean> list) {
                        binding.refreshLayout.setRefreshing(false);
                        // For example, a page with 7 items sets hasMore to false, so the next
                        // loadMore only shows a toast.
                        if (list.size() < 10) {
                            hasMore = false;
                        }
                        // Page 1 replaces the list, which covers a refresh; later pages append to
                        // it.
                        if (page == 1) {
                            hospitalUnions.clear();
                        }
                        hospitalUnions.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String error) {
                        binding.refreshLayout.setRefreshing(false);
                        // Stepping back keeps page on the last page that loaded, so the next
                        // loadMore asks for the failed page again; page 1 is never decremented.
                        if (page > 1) {
                            --page;
                        }
                        showToast(error);
                    }
                });
    }

}
