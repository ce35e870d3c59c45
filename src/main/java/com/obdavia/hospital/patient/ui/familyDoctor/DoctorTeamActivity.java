/*
 * Shows a paged list of family doctor teams for the cached hospital and user, and opens a detail
 * screen when an item is tapped. loadTeams requests page pageNum with a page size of 10.
 * handleTeams replaces the list on page 1, appends on later pages, and sets hasMore to false once
 * a page returns fewer than 10 items. Both refresh gestures reset to page 1, while loadMore
 * advances the page only while hasMore is true. Each tap passes the tapped bean and the shared
 * orderParam to TeamActivity or TcActivity.
 */
package com.obdavia.hospital.patient.ui.familyDoctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamilyDoctorTeamAdapter;
import com.obdavia.hospital.patient.binding.SrlRecyclerBaseBinding;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DoctorTeamActivity extends BaseActivity<SrlRecyclerBaseBinding> {
    private Hospital hospital;
    private User user;
    private FamilyDoctorTeamAdapter adapter;
    /**
     * Backs the adapter; handleTeams edits it in place and then calls notifyDataSetChanged.
     */
    private List<FamilyDoctorTeamBean> teamList = new ArrayList<>();
    /**
     * 1-based page index; loadMore raises it, and it is lowered again if that page fails.
     */
    private int pageNum = 1;
    /**
     * A short page turns it false, and only a refresh turns it true again.
     */
    private boolean hasMore = true;
    /**
     * Created empty here and passed under param to both detail screens; this activity never
     * changes it.
     */
    private FamilyDocOrderParamBean orderParam = new FamilyDocOrderParamBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hospital = mCacheUtils.getModel(Hospital.class);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                hasMore = true;
                loadTeams();
            }
        });
        // Orientation 1 is vertical, not reversed.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter = new FamilyDoctorTeamAdapter(this, teamList);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter(){
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                pageNum = 1;
                hasMore = true;
                loadTeams();
            }
            @Override
            public void loadMore() {
                super.loadMore();
                // With hasMore false, loadMore only toasts and leaves pageNum as it is.
                if (hasMore) {
                    pageNum++;
                    loadTeams();
                } else {
                    toast("暂无更多数据");
                }
            }
        });
        adapter.setListener(new FamilyDoctorTeamAdapter.FamilyDoctorTeamListener() {
            @Override
            public void onPrimaryClick(FamilyDoctorTeamBean bean) {
                Bundle b = new Bundle();
                b.putSerializable("bean", bean);
                b.putSerializable("param", orderParam);
                go(TeamActivity.class, b);
            }

            @Override
            public void onSecondaryClick( FamilyDoctorTeamBean bean) {
                Bundle b = new Bundle();
                b.putSerializable("param", orderParam);
                b.putSerializable("bean", bean);
                go(TcActivity.class, b);
            }
        });
        loadTeams();
    }


    public void loadTeams() {
        // The 10 here is the page size that handleTeams compares against to detect the last page.
        mApi.a(hospital.hospitalId, user.userId, pageNum, 10)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<FamilyDoctorTeamBean>>() {
                    @Override
                    public void next(List<FamilyDoctorTeamBean> list) {
                        handleTeams(list);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        mBinding.swipeRefresh.setRefreshing(true);
                    }

                    public void handleTeams(List<FamilyDoctorTeamBean> list) {
                        mBinding.swipeRefresh.setRefreshing(false);
                        // A page of fewer than 10 items marks the end, so page 3 returning 4 items
                        // stops further loading. A last page of exactly 10 items keeps hasMore
                        // true.
                        if (list.size() < 10) {
                            hasMore = false;
                        }
                        // Page 1 clears the old rows, so a refresh replaces the list rather than
                        // appending to it.
                        if (pageNum == 1) {
                            teamList.clear();
                        }
                        teamList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        mBinding.swipeRefresh.setRefreshing(false);
                        // Undoing the increment lets the next loadMore retry the same page; page 1
                        // is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    @Override
    public void onOption() {
        super.onOption();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_team;
    }
}
