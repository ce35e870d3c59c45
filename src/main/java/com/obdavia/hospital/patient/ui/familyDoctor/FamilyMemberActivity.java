/*
 * Lets the user tick family members' health records and submit a family-doctor signing request
 * built from the order bean passed in by the agreement page. The records for the order's user are
 * loaded on every resume and on swipe refresh into the healthRecords list, which the adapter
 * displays and whose isChecked flags the confirm handler reads. On confirm, the checked record ids
 * are joined with commas and sent with the order fields; success opens QyListActivity, posts
 * QyFmDocSuccussEvent so FamilyDocTreatyActivity closes too, and finishes this screen. The option
 * button opens AddFamilyMemberActivity, and onResume reloads the list on return.
 */
package com.obdavia.hospital.patient.ui.familyDoctor;

import android.content.Intent;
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
import com.obdavia.hospital.patient.bean.OrderIdBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.ui.healthRecord.HealthRecordCategoryActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭关系签约页面
 */
public class FamilyMemberActivity extends BaseActivity<RefreshListBindingBase>
        implements View.OnClickListener {

    /**
     * Supplies userId for loading records and every field of the signing request.
     */
    private FamilyDocOrderParamBean orderParam;
    private FamilyMemberAdapter adapter;
    /**
     * The same list instance is handed to the adapter and is only cleared and refilled in place,
     * so the adapter sees each reload after notifyDataSetChanged.
     */
    private List<HealthRecordBean> healthRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("bean");
        } catch (Exception e) {
        }
        // Without the bean nothing can be loaded or signed, so the screen closes before the
        // listeners and the adapter are set up.
        if (orderParam == null) {
            finishLayout();
            return;
        }

        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.sureText.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFamilyMembers();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FamilyMemberAdapter(this, healthRecords);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setListener(new FamilyMemberAdapter.FamilyMemberListener() {
            @Override
            public void onItemClick(HealthRecordBean bean) {
                // Opens the record's category screen with operation 2 and the tapped bean.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means a member added through onOption appears when the user returns to
        // this screen.
        loadFamilyMembers();
    }

    @Override
    public void onOption() {
        super.onOption();
        go(AddFamilyMemberActivity.class);
    }

    /**
     * 加载健康档案:家庭成员
     */
    private void loadFamilyMembers() {
        mApi.getHealthRecords(orderParam.userId,5).compose(mRxHelper.<List<HealthRecordBean>>apply()).subscribe(new RxObserver<List<HealthRecordBean>>() {
            @Override
            public void next(List<HealthRecordBean> healthRecordBeans) {
                showMembers(healthRecordBeans);
            }

            @Override
            public void subscribe(Disposable d) {
                // The refresh spinner is switched on when the request starts and switched off in
                // showMembers or in error.
                mBinding.refreshLayout.setRefreshing(true);
                mCompositeDisposable.add(d);
            }

            public void showMembers(List<HealthRecordBean> healthRecordBeans) {
                // Each reload replaces the whole list with new beans, so any ticks made before the
                // reload are lost.
                healthRecords.clear();
                healthRecords.addAll(healthRecordBeans);
                adapter.notifyDataSetChanged();
                mBinding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void error(String msg) {
                mBinding.refreshLayout.setRefreshing(false);
                toast(msg);
            }
        });
    }

    /**
     * 签约
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                StringBuffer buffer = new StringBuffer();
                int len = 0;
                // Every checked record contributes its id followed by a comma, and len counts how
                // many were added.
                for (int i = 0; i < healthRecords.size(); i++) {
                    HealthRecordBean record = healthRecords.get(i);
                    if (record.isChecked) {
                        buffer.append(record.userHealthRecordsId);
                        buffer.append(",");
                        len++;
                    }
                }
                // At least one member must be selected before a request is sent.
                if (len == 0) {
                    toast("请选择家庭成员");
                    return;
                }
                String temp = buffer.toString();
                // Drops the trailing comma: checked ids 12 and 34 give "12,34," and then "12,34";
                // len > 0 guarantees the string is not empty.
                String family = temp.substring(0, temp.length() - 1);

                // Apart from family, every value is copied straight from the order bean.
                Map<String, Object> params = new HashMap<>();
                params.put("teamId", orderParam.teamId);
                params.put("packageId", orderParam.packageId);
                params.put("userId", orderParam.userId);
                params.put("price", orderParam.price);
                params.put("period", orderParam.period);
                params.put("effectStartDate", orderParam.effectStartDate);
                params.put("effectEndDate", orderParam.effectEndDate);
                params.put("family", family);
                params.put("hospitalId", orderParam.hospitalId);

                // The dialog is shown on subscribe and dismissed on either success or error.
                final HoldOnDialog holdOnDialog = new HoldOnDialog(FamilyMemberActivity.this);
                holdOnDialog.setTipMessage("签约中..");

                mApi.signFamilyDoc(params).compose(mRxHelper.<OrderIdBean>apply()).subscribe(new RxObserver<OrderIdBean>() {
                    @Override
                    public void next(OrderIdBean orderIdBean) {
                        onOrderCreated(orderIdBean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    //成功后，跳到QyListActivity列表
                    public void onOrderCreated(OrderIdBean orderIdBean) {
                        holdOnDialog.dismiss();
                        // After dismissing the dialog, the jump waits 10 ms and then runs on the
                        // main thread.
                        Observable.timer(10, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                jumpToQyList(aLong);
                            }

                            public void jumpToQyList(Long aLong) throws Exception {
                                // Opens the order list, posts the event that makes
                                // FamilyDocTreatyActivity finish, then finishes this screen, so
                                // the list is left on top.
                                Intent intent = new Intent(FamilyMemberActivity.this, QyListActivity.class);
                                startActivity(intent);
                                EventBus.getDefault().post(new QyFmDocSuccussEvent());
                                finish();
                            }
                        });
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        // A failed signing shows the message and then closes this screen.
                        finishLayout();
                        holdOnDialog.dismiss();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                    }

                });
                break;
        }
    }
}
