/*
 * Shows the hospitals of one category, received as a serialized CategoryBean under "bean", in a
 * paged list with pull-to-refresh and load-more. The refresh, load-more and response handlers
 * share page and hasMore. Refresh resets both, loadMore advances page, and each response either
 * replaces the list (page 1) or appends to it. Tapping a hospital posts a ChangeHospitalEvent on
 * EventBus and brings MainActivity forward.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HospitalListAdapter;
import com.obdavia.hospital.patient.binding.AbstractTitleRecyclerRefreshBinding;
import com.obdavia.hospital.patient.bean.CategoryBean;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryHospitalActivity extends BaseActivity<AbstractTitleRecyclerRefreshBinding> {

    private List<Hospital> hospitals = new ArrayList<>();
    private HospitalListAdapter adapter;
    private CategoryBean category;

    /**
     * One-based page index, sent with a fixed page size of 50.
     */
    private int page = 1;
    /**
     * Cleared once a page returns fewer than 50 items; loadMore then shows a toast instead of
     * requesting.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            category = (CategoryBean) bundle.getSerializable("bean");
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        if (category != null) {
            // Without a category the title bar text is left unchanged.
            mBinding.titleBar.setTitle(category.hospitalGroupName);
        }

        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        adapter = new HospitalListAdapter(this, hospitals);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                int position = viewHolder.getAdapterPosition();
                Hospital hospital = hospitals.get(position);
                EventBus.getDefault().post(new ChangeHospitalEvent(hospital));
                Intent intent = new Intent(CategoryHospitalActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // in the task, closing this screen and the ones that led to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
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
                    // page is advanced before the request; the error handler rolls it back, so a
                    // later loadMore asks for the same page again.
                    page++;
                    loadHospitals();
                } else {
                    toast("暂无更多数据");
                }
            }
        });
        refresh();
    }

    private void refresh() {
        // Resetting page to 1 makes the success handler clear the list, and restoring hasMore lets
        // paging resume after reaching the end.
        page = 1;
        hasMore = true;
        loadHospitals();
    }

    private void loadHospitals() {
        mApi.listHospitalByGroupId(category.hospitalGroupId + "", page, 50)
                .compose(mRxHelper.<List<Hospital>>apply())
                .subscribe(new RxObserver<List<Hospital>>() {
                    @Override
                    public void next(List<Hospital> hospitalList) {
                        showHospitals(hospitalList);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        mBinding.refreshLayout.setRefreshing(true);
                    }

                    public void showHospitals(List<Hospital> hospitalList) {
                        mBinding.refreshLayout.setRefreshing(false);
                        // Example: 120 hospitals arrive as pages of 50, 50 and 20, and the third
                        // sets hasMore false. An exact multiple such as 100 needs one more request
                        // returning 0 items before hasMore falls.
                        if (hospitalList.size() < 50) {
                            hasMore = false;
                        }
                        if (page == 1) {
                            hospitals.clear();
                        }
                        hospitals.addAll(hospitalList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                        mBinding.refreshLayout.setRefreshing(false);
                        // Page 1 is never decremented, so a failed first load simply asks for page
                        // 1 again on the next refresh.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_hospital;
    }
}
