/*
 * Lets the user pick a doctor from the department passed under bean in the intent extras, loading
 * that department's doctors in one request keyed by its bmnbbh field. The list loads on start and
 * on both pull-to-refresh paths, and each response replaces the shared doctors list that the
 * adapter renders. Tapping a row returns that doctor under doctor with RESULT_OK and closes the
 * screen.
 */
package com.obdavia.hospital.patient.ui.lmj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.LmjDoctorAdapter;
import com.obdavia.hospital.patient.binding.RefreshListBinding5;
import com.obdavia.hospital.patient.bean.LmjDepartmentBean;
import com.obdavia.hospital.patient.bean.LmjDoctorBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选取医生
 */
public class LmjDoctorListActivity extends BaseActivity<RefreshListBinding5> {

    private LmjDoctorAdapter adapter;
    private List<LmjDoctorBean> doctors = new ArrayList<>();
    private LmjDepartmentBean department;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the starting intent to carry extras; a missing bean leaves department null and
        // turns every load into a no-op.
        department = (LmjDepartmentBean) getIntent().getExtras().getSerializable("bean");
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new LmjDoctorAdapter(this, doctors);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                Intent intent = new Intent();
                // Indexes doctors by adapter position, which holds because the adapter renders
                // this exact list.
                intent.putExtra("doctor", doctors.get(viewHolder.getAdapterPosition()));
                setResult(RESULT_OK, intent);
                finishLayout();
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                loadDoctors();
            }
        });

        // Same reload as the ZRecyclerView pullToRefresh callback; each refresh fetches the whole
        // list again.
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDoctors();
            }
        });
        loadDoctors();
    }

    private void loadDoctors() {
        // This return comes before subscribe, so the spinner is never started for a screen without
        // a department.
        if (department == null) {
            return;
        }
        mApi.listDoctorsByDept(department.bmnbbh).compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<LmjDoctorBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBinding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<LmjDoctorBean> doctorBeans) {
                        showDoctors(doctorBeans);
                    }

                    @Override
                    public void error(String e) {
                        // The current doctors stay visible after a failure; only the spinner stops
                        // and the message is shown as a toast.
                        mBinding.refreshLayout.setRefreshing(false);
                        toast(e);
                    }

                    public void showDoctors(List<LmjDoctorBean> doctorBeans) {
                        mBinding.refreshLayout.setRefreshing(false);
                        // An empty response shows a toast and still clears the list, leaving the
                        // screen empty.
                        if (doctorBeans.size() == 0) {
                            toast("暂无数据");
                        }
                        doctors.clear();
                        doctors.addAll(doctorBeans);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lmj_doctor_list;
    }
}
