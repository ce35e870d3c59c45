/*
 * Lets the user pick a department of the cached hospital and returns it to the calling activity as
 * a result. onCreate wires the list and loads departments, both at once and again on retry.
 * loadDepartments merges each reply into departments with DiffUtil, and a tap puts the chosen
 * DepartmentBean into the result Intent and closes the screen.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.DepartmentAdapter2;
import com.obdavia.hospital.patient.binding.ARecyclerPlainBinding;
import com.obdavia.hospital.patient.bean.DepartmentBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ARecyclerView;
import com.melvarex.base.widget.rv.DiffCallback;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDepartmentActivity extends BaseActivity<ARecyclerPlainBinding> {
    /**
     * Backing list for the adapter; the click handler reads it by position, and each new reply is
     * diffed against it.
     */
    private List<DepartmentBean> departments;
    private DepartmentAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        departments = new ArrayList<>();
        adapter = new DepartmentAdapter2(this,departments);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setOnListener(new ARecyclerView.OnAdapter() {

            @Override
            public void onAgainLoad() {
                super.onAgainLoad();
                loadDepartments();
            }

            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                Intent intent = new Intent();
                // The item is cast to Serializable for putExtra; a DepartmentBean that did not
                // implement Serializable would throw ClassCastException here. It is stored under
                // the key "department".
                intent.putExtra("department",(Serializable) departments.get(position));
                setResult(RESULT_OK,intent);
                // setResult is called before finishing, so RESULT_OK and the chosen department are
                // set when this activity closes.
                finishLayout();
            }
        });
        loadDepartments();
    }

    private void loadDepartments() {
        // Nothing is requested while no Hospital is in the cache.
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        if (hospital == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type",1);
        params.put("hospitalId", hospital.hospitalId);
        mApi.listDepartmentsInfo(params)
                .compose(mRxHelper.<List<DepartmentBean>>apply())
                .subscribe(new RxObserver<List<DepartmentBean>>(){

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The progress state is shown on subscribe; error later hands showError
                        // the list as it was before this request.
                        mBinding.recyclerView.showProgress();
                    }

                    @Override
                    public void next(List<DepartmentBean> data) {
                        onDepartmentsLoaded(data);
                    }

                    public void onDepartmentsLoaded(List<DepartmentBean> data) {
                        // An empty reply bypasses DiffUtil: the list is cleared and the adapter
                        // refreshed in full.
                        if (data.size() == 0) {
                            departments.clear();
                            departments.addAll(data);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // Rows are matched by departmentsId, and only departmentsName is compared
                        // for content, so a change in any other field of a department produces no
                        // row update. Example: old [id 1 "A", id 2 "B"] and new [id 2 "B2"] give a
                        // removal for id 1 and a change for id 2.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback<DepartmentBean>(departments, data) {

                            @Override
                            public boolean isSameItem(DepartmentBean oldItem, DepartmentBean newItem) throws Exception {
                                return oldItem.departmentsId.equals(newItem.departmentsId);
                            }

                            @Override
                            public boolean isSameContent(DepartmentBean oldItem, DepartmentBean newItem) throws Exception {
                                return oldItem.departmentsName.equals(newItem.departmentsName);
                            }
                        });
                        // Updates are dispatched while the diff still describes the old list;
                        // departments is then refilled with the reply.
                        diffResult.dispatchUpdatesTo(adapter);
                        departments.clear();
                        departments.addAll(data);
                    }

                    @Override
                    public void error(String msg) {
                        mBinding.recyclerView.showError(msg, departments);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_department;
    }
}
