/*
 * Shows a consultation list whose items are created locally in onCreate, with no network request
 * or refresh handling.
 */
package com.obdavia.hospital.patient.ui.lmj;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.MyConsultAdapter;
import com.obdavia.hospital.patient.binding.RefreshRecyclerSwipeBinding;
import com.obdavia.hospital.patient.bean.MyConsultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会诊
 */
public class MyConsultActivity extends BaseActivity<RefreshRecyclerSwipeBinding> {

    private MyConsultAdapter adapter;
    private List<MyConsultBean> consults=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        // Builds ten beans for indexes 0 through 9, each named by a fixed string followed by its
        // index; no other bean field is set.
        for (int i=0;i<10;i++){
            MyConsultBean bean = new MyConsultBean();
            bean.name="李白"+i;
            consults.add(bean);
        }
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives the consults list filled above, so all ten rows exist before the
        // first layout.
        adapter = new MyConsultAdapter(this, consults);
        mBinding.recyclerView.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_consult;
    }
}
