/*
 * Lets the user choose family members, listed from the user's health records, for a family-doctor
 * order. The list is loaded on every resume and on swipe-to-refresh into one shared list that the
 * adapter displays, and the adapter's checked flags are read back from that same list on confirm.
 * Confirming stores the checked record ids, comma-joined, in the order bean's family field and
 * opens DoctorTeamActivity, which requires login. Tapping a row opens that record's health record
 * category screen, and the title bar option opens the add-member screen.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamilyMemberAdapter;
import com.obdavia.hospital.patient.binding.RefreshListBindingBase;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.obdavia.hospital.patient.ui.healthRecord.HealthRecordCategoryActivity;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择家庭成员
 */

public class FamilyMemberActivity extends BaseActivity<RefreshListBindingBase> implements View.OnClickListener {

    private FamilyDocOrderParamBean orderParam;//订单对象
    private FamilyMemberAdapter adapter;//家庭成员列表Adapter
    /**
     * Backing list shared with the adapter; it is refilled in place so the adapter keeps the same
     * reference.
     */
    private List<HealthRecordBean> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("param");
        } catch (Exception e) {
        }

        // Without the order bean there is no userId to load records for and no place to store the
        // selection, so the screen closes.
        if (orderParam == null) {
            finishLayout();
            return;
        }

        mBinding.sureText.setText("确定");

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.sureText.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FamilyMemberAdapter(this, records);
        mBinding.recyclerView.setAdapter(adapter);
        // Row taps open HealthRecordCategoryActivity with the tapped record and operation 2 rather
        // than toggling the selection.
        adapter.setListener(new FamilyMemberAdapter.FamilyMemberListener() {
            @Override
            public void onItemClick(HealthRecordBean bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("operation", 2);
                bundle.putSerializable("bean", bean);
                go(HealthRecordCategoryActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_member;
    }

    /**
     * Reloading here means a member added or edited on another screen appears when the user comes
     * back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadRecords();
    }

    /**
     * The title bar option opens the add-member screen; the new member shows up through the
     * onResume reload.
     */
    @Override
    public void onOption() {
        super.onOption();
        go(AddFamilyMemberActivity.class);
    }

    private void loadRecords() {
        // Fetches the user's health records with the argument 5; subscribe shows the refresh
        // spinner, and both success and error paths hide it again.
        mApi.listUserHealthRecords(orderParam.userId, 5)
                .compose(mRxHelper.<List<HealthRecordBean>>apply())
                .subscribe(new RxObserver<List<HealthRecordBean>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mBinding.refreshLayout.setRefreshing(true);
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(List<HealthRecordBean> beans) {
                        showRecords(beans);
                    }

                    @Override
                    public void error(String msg) {
                        mBinding.refreshLayout.setRefreshing(false);
                        toast(msg);
                    }

                    // Clearing and refilling replaces the whole list, so any checked flags from
                    // before the reload are lost.
                    public void showRecords(List<HealthRecordBean> beans) {
                        records.clear();
                        records.addAll(beans);
                        adapter.notifyDataSetChanged();
                        mBinding.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure://确定
                StringBuffer stringBuffer = new StringBuffer();
                int count = 0;//选中的成员数目
                // Collects ids of checked records, each followed by a comma; for example checked
                // ids 12 and 15 give "12,15,".
                for (int i = 0; i < records.size(); i++) {
                    HealthRecordBean recordBean = records.get(i);
                    if (recordBean.isChecked) {
                        stringBuffer.append(recordBean.userHealthRecordsId);
                        stringBuffer.append(",");
                        count++;
                    }
                }
                // With nothing selected the buffer is empty, and stopping here also keeps the trim
                // below from running on an empty string.
                if (count == 0) {
                    toast("请选择家庭成员");
                    return;
                }
                String result = stringBuffer.toString();
                // Drops the trailing comma, turning "12,15," into "12,15".
                result = result.substring(0, result.length() - 1);
                orderParam.family = result;
                Bundle bundle = new Bundle();
                bundle.putSerializable("param", orderParam);
                goNeedLogin(DoctorTeamActivity.class, bundle);

                break;
        }
    }
}
