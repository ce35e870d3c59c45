/*
 * Lets the user pick a clinic department from a list fetched in one request and returns it to the
 * caller. The list loads on start and again on either pull-to-refresh path, and each response
 * replaces the shared departments list that the adapter renders. Tapping a row puts that
 * department in the result intent under department with RESULT_OK and closes the screen.
 */
package com.obdavia.hospital.patient.ui.lmj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.DepartmentAdapter;
import com.obdavia.hospital.patient.binding.RefreshListBinding6;
import com.obdavia.hospital.patient.bean.LmjDepartmentBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择科室
 */
public class DepartmentsActivity extends BaseActivity<RefreshListBinding6> {

    private DepartmentAdapter adapter;
    /**
     * Shared with the adapter; each load clears and refills this same list rather than replacing
     * the reference.
     */
    private List<LmjDepartmentBean> departments=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DepartmentAdapter(this, departments);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                Intent intent = new Intent();
                // The adapter position indexes departments directly, which holds because the
                // adapter renders this exact list.
                intent.putExtra("department", departments.get(viewHolder.getAdapterPosition()));
                setResult(RESULT_OK, intent);
                finishLayout();
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                loadDepartments();
            }
        });

        // Both this listener and the ZRecyclerView pullToRefresh callback reload the full list;
        // there is no paging.
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDepartments();
            }
        });
        loadDepartments();
    }

    private void loadDepartments(){
        mApi.listClinicDepts().compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<LmjDepartmentBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The spinner is shown on every load, including the first one from
                        // onCreate.
                        mBinding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<LmjDepartmentBean> lmjDepartmentBeans) {
                        showDepartments(lmjDepartmentBeans);
                    }

                    // After a failure the departments already shown stay in place; only the
                    // spinner is stopped.
                    @Override
                    public void error(String e) {
                        toast(e);
                        mBinding.refreshLayout.setRefreshing(false);
                    }

                    public void showDepartments(List<LmjDepartmentBean> departmentBeans){
                        mBinding.refreshLayout.setRefreshing(false);
                        // An empty result still clears the list below, so the screen ends up empty
                        // with a toast.
                        if (departmentBeans.size()==0){
                            toast("暂无数据");
                        }
                        departments.clear();
                        departments.addAll(departmentBeans);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_lmj_department;
    }
}
