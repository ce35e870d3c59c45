/*
 * Lists the cached user's referral history twenty records at a time and opens a record's detail on
 * tap. refresh resets page to 1 and hasMore to true before loadHistory, and loadMore advances page
 * only while hasMore holds. showRecords clears the shared records list on page 1 and appends on
 * later pages, and a short page ends paging. Both swipe-to-refresh and the list's own
 * pullToRefresh route to refresh.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ConsultHistoryAdapter;
import com.obdavia.hospital.patient.binding.RefreshBaseBinding;
import com.obdavia.hospital.patient.bean.ShiftConsultHistoryBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史转诊
 */

public class ShiftConsultHistoryActivity extends BaseActivity<RefreshBaseBinding> {

    /**
     * Read once in onCreate; loadHistory reads user.userId on every request, so a cached User must
     * exist when the screen opens.
     */
    private User user;
    /**
     * Turned false once a page arrives with fewer than 20 rows, and turned back on only by
     * refresh.
     */
    private boolean hasMore=false;
    private int page;
    private List<ShiftConsultHistoryBean> records = new ArrayList<>();
    private ConsultHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.titleBar.setOnTitleBarListener(this);

        user = mCacheUtils.getModel(User.class);

        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.diver_space));
        mBinding.recyclerView.addItemDecoration(decoration);
        adapter = new ConsultHistoryAdapter(this,records);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The detail screen receives the bean under "bean", the key
                // ShiftConsultDetailActivity reads.
                ShiftConsultHistoryBean bean = records.get(holder.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                goNeedLogin(ShiftConsultDetailActivity.class,bundle);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // When no more pages remain, the page number is left untouched and only a message
                // is shown.
                if (hasMore){
                    page++;
                    loadHistory();
                }else {
                    toast("暂无更多数据");
                }
            }

            @Override
            public void pullToRefresh(RecyclerView view) {
                super.pullToRefresh(view);
                refresh();
            }
        });

        refresh();
    }

    private void refresh() {
        page=1;
        hasMore=true;
        loadHistory();
    }

    private void loadHistory() {
        mApi.listDoctorTransfers(user.userId,page,20)
                .compose(mRxHelper.<List<ShiftConsultHistoryBean>>apply())
                .subscribe(new RxObserver<List<ShiftConsultHistoryBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The spinner turns on as each request subscribes and turns off in both
                        // showRecords and error.
                        mBinding.swipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<ShiftConsultHistoryBean> data) {
                        showRecords(data);
                    }

                    @Override
                    public void error(String msg) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        // Undoing the increment made by loadMore means the next load-more asks for
                        // the same page again; page 1 is never lowered.
                        if (page>1){
                            page--;
                        }
                        toast(msg);
                    }

                    public void showRecords(List<ShiftConsultHistoryBean> data) {

                        mBinding.swipeRefreshLayout.setRefreshing(false);

                        int size = data.size();
                        // Example: page 1 returns 20 rows, so hasMore stays true. Load-more then
                        // requests page 2, which returns 7, so hasMore turns false and the list
                        // holds 27 records. A page of exactly 20 followed by an empty page ends
                        // paging on the empty one.
                        if (size<20){
                            hasMore=false;
                        }
                        // Page 1 comes from refresh, so it replaces the list; only there does an
                        // empty result show the no-data message.
                        if (page==1){
                            if (size==0){
                                toast("暂无转诊数据");
                            }
                            records.clear();
                        }
                        records.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shift_consult_history;
    }
}
