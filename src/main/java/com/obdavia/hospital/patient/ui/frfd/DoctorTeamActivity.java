/*
 * Shows a paged list of family doctor teams for the cached hospital and user, ten rows per
 * request, and opens one of two follow-up screens when a row is tapped. The swipe layout and the
 * recycler's own pull gesture both restart at page 1, while scrolling to the end asks for the next
 * page. The page counter, the hasMore flag and teamList are shared by every load. Each response
 * either replaces the list (page 1) or appends to it, and a failed load steps the page back so the
 * same page is asked for again.
 */
package com.obdavia.hospital.patient.ui.frfd;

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

    private User user;
    private Hospital hospital;
    /**
     * Read from the "param" extra and passed on unchanged to both follow-up screens; the starting
     * intent must carry extras, since getExtras() is dereferenced directly.
     */
    private FamilyDocOrderParamBean orderParam;
    private FamilyDoctorTeamAdapter adapter;

    private List<FamilyDoctorTeamBean> teamList = new ArrayList<>();
    /**
     * 1-based page number sent with each request; raised before a load-more request and lowered by
     * one when that request fails.
     */
    private int page = 1;
    /**
     * Cleared once a page returns fewer than ten rows, after which loadMore only shows a toast;
     * every refresh sets it true again.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hospital = mCacheUtils.getModel(Hospital.class);
        user = mCacheUtils.getModel(User.class);
        orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("param");

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets paging state before loading, so page 1 replaces the list and
                // loadMore is allowed again.
                page = 1;
                hasMore = true;
                loadTeams();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FamilyDoctorTeamAdapter(this, teamList);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                page = 1;
                hasMore = true;
                loadTeams();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Only bumps the page while more data is expected, so no request is made past the
                // last short page.
                if (hasMore) {
                    page++;
                    loadTeams();
                } else {
                    toast("暂无更多数据");
                }
            }
        });

        adapter.setListener(new FamilyDoctorTeamAdapter.FamilyDoctorTeamListener() {
            @Override
            public void onPrimaryClick(FamilyDoctorTeamBean bean) {
                Bundle args = new Bundle();
                args.putSerializable("bean", bean);
                args.putSerializable("param", orderParam);
                go(TeamActivity.class, args);
            }

            @Override
            public void onSecondaryClick(FamilyDoctorTeamBean bean) {
                Bundle args = new Bundle();
                args.putSerializable("param", orderParam);
                args.putSerializable("bean", bean);
                go(TcActivity.class, args);
            }
        });

        // Runs last so the adapter that showTeams notifies already exists.
        loadTeams();
    }

    public void loadTeams() {
        // The page size 10 here must match the size < 10 test in showTeams. The hospital and user
        // read from the cache in onCreate must be non-null.
        mApi.listFamilyDoctorTeamV1(hospital.hospitalId, user.userId, page, 10).compose(mRxHelper.<List<FamilyDoctorTeamBean>>apply()).subscribe(new RxObserver<List<FamilyDoctorTeamBean>>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                mBinding.swipeRefresh.setRefreshing(true);
            }

            @Override
            public void next(List<FamilyDoctorTeamBean> familyDoctorTeamBeen) {
                showTeams(familyDoctorTeamBeen);
            }

            @Override
            public void error(String message) {
                // Undoes the increment from loadMore so the next scroll retries the same page,
                // with 1 as the floor; e.g. loading page 3 fails, page goes back to 2, and the
                // next loadMore asks for 3 again.
                if (page > 1) page--;
                toast(message);
                mBinding.swipeRefresh.setRefreshing(false);
            }

            public void showTeams(List<FamilyDoctorTeamBean> beanList) {
                mBinding.swipeRefresh.setRefreshing(false);
                // A short page ends paging: 10 rows keep hasMore, 7 rows clear it. If the last
                // full page has exactly 10 rows, one more request returns 0 rows before hasMore
                // turns false.
                if (beanList.size() < 10) hasMore = false;
                // Page 1 replaces the old rows; later pages append in request order.
                if (page == 1) teamList.clear();
                teamList.addAll(beanList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_team;
    }

    @Override
    public void onOption() {
        super.onOption();
    }
}
