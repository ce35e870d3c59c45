/*
 * Sets up a vertical list screen whose adapter is fed an initially empty reminder list, and
 * registers this activity as listener for the title bar and the add text. Item taps reach a touch
 * adapter that only calls through to its base behaviour.
 */
package com.obdavia.hospital.patient.ui.healthManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.DrugReminderAdapter;
import com.obdavia.hospital.patient.binding.RecyclerPageBinding;
import com.obdavia.hospital.patient.bean.DrugReminderBean;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DrugReminderActivity extends BaseActivity<RecyclerPageBinding> implements View
        .OnClickListener {

    private List<DrugReminderBean> reminders;
    private DrugReminderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.addText.setOnClickListener(this);
        reminders=new ArrayList<>();

        // The adapter gets the same list instance as reminders, so anything added to that list
        // appears only after the adapter is notified.
        adapter=new DrugReminderAdapter(this,reminders);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);

            }
        });

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_reminder;
    }
}
