/*
 * Shows a paged list of family-doctor teams for the cached hospital and user, ten per request.
 * Pull-to-refresh resets to page 1, and load-more asks for the next page until a short page marks
 * the end. Tapping a team opens either the team screen or the treaty screen, passing the team and
 * the order parameters this activity received.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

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
    /**
     * pageNum is the page being or last requested; hasMore turns false once a page returns fewer
     * than 10 items.
     */
    private int pageNum = 1;
    private boolean hasMore = true;
    private List<FamilyDoctorTeamBean> teamList = new ArrayList<>();
    private FamilyDoctorTeamAdapter adapter;
    private FamilyDocOrderParamBean orderParam;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hospital = mCacheUtils.getModel(Hospital.class);
        user = mCacheUtils.getModel(User.class);
        // The caller must put a serializable "param" into the extras; it is only forwarded to the
        // next screens.
        orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("param");
        mBinding.titleBar.setOnTitleBarListener(this);
        // Both refresh paths reset paging before loading, so the reply replaces the list instead
        // of appending to it.
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                hasMore = true;
                loadDoctorTeam();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FamilyDoctorTeamAdapter(this, teamList);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView rv) {
                super.pullToRefresh(rv);
                pageNum = 1;
                hasMore = true;
                loadDoctorTeam();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // When hasMore is false, no request is made and a toast says there is nothing
                // more.
                if (hasMore) {
                    pageNum++;
                    loadDoctorTeam();
                }else{
                    toast("暂无更多数据");
                }
            }
        });

        // Both actions send the tapped team as "bean" with the same orderParam; only the target
        // screen differs.
        adapter.setListener(new FamilyDoctorTeamAdapter.FamilyDoctorTeamListener() {
            @Override
            public void onPrimaryClick(FamilyDoctorTeamBean bean) {
                Bundle b = new Bundle();
                b.putSerializable("bean",bean);
                b.putSerializable("param",orderParam);
                go(TeamActivity.class,b);
            }

            @Override
            public void onSecondaryClick(FamilyDoctorTeamBean bean) {
                Bundle b = new Bundle();
                b.putSerializable("param",orderParam);
                b.putSerializable("bean",bean);
                go(FamilyDocTreatyActivity.class,b);
            }
        });

        loadDoctorTeam();
    }

    public void loadDoctorTeam() {
        // The page size 10 here must match the check in onTeamsLoaded.
        mApi.listFamilyDoctorTeam(hospital.hospitalId, user.userId, pageNum, 10).
                compose(mRxHelper.<List<FamilyDoctorTeamBean>>apply()).
                subscribe(new RxObserver<List<FamilyDoctorTeamBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBinding.swipeRefresh.setRefreshing(true);
                    }

                    @Override
                    public void next(List<FamilyDoctorTeamBean> data) {
                        onTeamsLoaded(data);
                    }

                    private void onTeamsLoaded(List<FamilyDoctorTeamBean> data) {
                        mBinding.swipeRefresh.setRefreshing(false);
                        // A short page ends paging. For example, a page 3 with 4 items sets
                        // hasMore false, so the next loadMore only shows the toast.
                        if (data.size() < 10) {
                            hasMore = false;
                        }

                        // Page 1 replaces the list, and later pages append to it.
                        if (pageNum == 1) {
                            teamList.clear();
                        }
                        teamList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String err) {
                        // A failed page is rolled back so the next loadMore asks for it again: a
                        // failure on page 2 leaves pageNum at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        toast(err);
                        mBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onOption() {
        super.onOption();
    }
}
