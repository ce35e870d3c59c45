/*
 * Lets the user pick a hospital from a paged server list and returns the choice to the calling
 * screen. Swipe-refresh, pull-to-refresh and the first launch call refresh(), while load-more
 * advances the page; both paths end in loadHospitals(), which fetches 20 items per page. Each
 * response is filtered and split under one header row per hospital level. Each hospital is also
 * given a display grade, and the result goes into the list the adapter shows. Tapping a row's
 * detail opens it in BaseWebActivity, and tapping the row itself finishes with RESULT_OK and the
 * chosen bean.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HospitalGroupAdapter;
import com.obdavia.hospital.patient.binding.RefreshListBaseBinding;
import com.obdavia.hospital.patient.bean.ShiftHospitalBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseShiftHospitalActivity extends BaseActivity<RefreshListBaseBinding> {

    /**
     * Backing list handed to the adapter; it interleaves header beans (isGroup true) with hospital
     * beans, so adapter positions do not map one-to-one to hospitals.
     */
    private List<ShiftHospitalBean> hospitals = new ArrayList<>();
    private HospitalGroupAdapter adapter;
    private int page = 1;
    /**
     * Levels that already got a header row since the last page-1 response; it is rebuilt only
     * then, so a level first seen on page 1 gets no second header on page 2. Only the presence of
     * a key is tested; the stored value is just the level again.
     */
    private Map<String, String> levelGroups;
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
        adapter = new HospitalGroupAdapter(this, hospitals);
        adapter.setListener(new HospitalGroupAdapter.OnHospitalClickListener() {
            @Override
            public void onDetailClick(ShiftHospitalBean bean) {
                // Opens the hospital's url in the in-app web screen titled with its name;
                // BaseWebActivity receives the WebParamBean under "bean".
                WebParamBean webParamBean = new WebParamBean();
                webParamBean.url = bean.url;
                webParamBean.title = bean.hospitalName;
                Bundle args = new Bundle();
                args.putSerializable("bean", webParamBean);
                go(BaseWebActivity.class, args);
            }

            @Override
            public void onItemClick(ShiftHospitalBean bean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The caller reads the chosen ShiftHospitalBean under the key "bean".
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        // Load-more advances page only while hasMore is true; otherwise it just shows a toast.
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
                    page += 1;
                    loadHospitals();
                } else {
                    toast("暂无更多数据");
                }
            }
        });
        refresh();
    }

    /**
     * Restarts paging; page 1 makes the next response rebuild levelGroups and replace the list
     * instead of appending.
     */
    private void refresh() {
        page = 1;
        hasMore = true;
        loadHospitals();
    }

    private void loadHospitals() {
        // The page size 20 must match the short-page test in showHospitals; the spinner starts on
        // subscribe and stops on either success or error.
        mApi.listDoctorAdviceHospitals(page, 20).compose(mRxHelper.<List<ShiftHospitalBean>>apply()).subscribe(new RxObserver<List<ShiftHospitalBean>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mBinding.refreshLayout.setRefreshing(true);
            }

            @Override
            public void next(List<ShiftHospitalBean> hospitalBeans) {
                showHospitals(hospitalBeans);
            }

            public void showHospitals(List<ShiftHospitalBean> hospitalBeans) {
                mBinding.refreshLayout.setRefreshing(false);

                if (page == 1) {
                    levelGroups = new HashMap<>();
                }

                List<ShiftHospitalBean> data = new ArrayList<>();
                for (ShiftHospitalBean hospital : hospitalBeans) {
                    // Rows missing an id, name or level are dropped, but they still count toward
                    // the page-size check below.
                    if (TextUtils.isEmpty(hospital.hospitalId) || TextUtils.isEmpty(hospital.hospitalName)
                            || TextUtils.isEmpty(hospital.hospitalLevel)) {
                        continue;
                    }
                    String level = hospital.hospitalLevel;
                    String status = levelGroups.get(level);
                    // The first hospital of a level in this cycle gets a header bean inserted
                    // before it; for example, level "2" yields groupName "二级医院".
                    if (TextUtils.isEmpty(status)) {
                        ShiftHospitalBean bean = new ShiftHospitalBean();
                        bean.isGroup = true;
                        bean.groupName = getLevelText(level) + "医院";
                        levelGroups.put(level, level);
                        data.add(bean);
                    }

                    // Level "3" with hospitalGrade "1" gives "三级甲等"; an empty hospitalGrade
                    // appends "未评级" instead.
                    hospital.grade = getLevelText(level) + getGradeText(hospital.hospitalGrade);
                    data.add(hospital);
                }

                // Tested on the raw response size, before filtering: 20 returned with 3 skipped
                // keeps hasMore true, while 19 returned ends paging.
                if (hospitalBeans.size() < 20) {
                    hasMore = false;
                }

                // The list is cleared only once page-1 data arrives, so a failed refresh leaves
                // the old rows on screen.
                if (page == 1) {
                    hospitals.clear();
                }

                hospitals.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                mBinding.refreshLayout.setRefreshing(false);
                toast(msg);
            }
        });
    }

    /**
     * Maps "1", "2" and "3" to level labels; empty or null gives "未评级", and any other value gives
     * an empty string.
     */
    private String getLevelText(String level) {
        if (TextUtils.isEmpty(level)) {
            return "未评级";
        }
        String result = "";
        if (level.equals("1")) {
            result = "一级";
        } else if (level.equals("2")) {
            result = "二级";
        } else if (level.equals("3")) {
            result = "三级";
        }
        return result;
    }

    private String getGradeText(String level) {
        if (TextUtils.isEmpty(level)) {
            return "未评级";
        }
        String result = "";
        if (level.equals("1")) {
            result = "甲等";
        } else if (level.equals("2")) {
            result = "乙等";
        } else if (level.equals("3")) {
            result = "丙等";
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_shift_hospital;
    }
}
