/*
 * Lists the user's health records as family members to choose for a family-doctor order. The order
 * bean from the "param" extra is required. The list reloads on every onResume and on
 * pull-to-refresh, and its contents are replaced in place so the adapter keeps seeing the same
 * list object. Confirm joins the ids of the checked records with commas into the bean's family
 * field and moves on to DoctorTeamActivity; the title-bar option opens AddFamilyMemberActivity.
 * When the bean marks a new user, onCreate also checks for existing orders and, if any exist,
 * offers to jump to the signed list.
 */
package com.obdavia.hospital.patient.ui.frfd;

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
import com.obdavia.hospital.patient.bean.FamilyDocQyBean;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.healthRecord.HealthRecordCategoryActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.dialog.AlertDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberActivity extends BaseActivity<RefreshListBindingBase> implements View.OnClickListener {

    private FamilyMemberAdapter adapter;
    /**
     * Shared with the adapter, so it is only ever cleared and refilled, never reassigned.
     */
    private List<HealthRecordBean> healthRecords = new ArrayList<>();
    private FamilyDocOrderParamBean orderParam;
    /**
     * Cached user. Its userId drives the existing-order check, while the member list uses
     * orderParam.userId.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);

        try {
            orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("param");
        } catch (Exception ignored) {

        }

        // Every action on this screen reads the bean, so without it the screen closes before any
        // view is wired.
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
                loadFamilyMembers();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FamilyMemberAdapter(this, healthRecords);
        mBinding.recyclerView.setAdapter(adapter);
        // Tapping a record opens its category screen with operation 2 and the record itself.
        adapter.setListener(new FamilyMemberAdapter.FamilyMemberListener() {
            @Override
            public void onItemClick(HealthRecordBean healthRecord) {
                Bundle bundle = new Bundle();
                bundle.putInt("operation", 2);
                bundle.putSerializable("bean", healthRecord);
                go(HealthRecordCategoryActivity.class, bundle);
            }
        });

        // Runs once per creation. The member list itself is loaded by onResume, which follows
        // onCreate.
        checkExistingDoctor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume lets records added on another screen show up when the user
        // returns.
        loadFamilyMembers();
    }

    @Override
    public void onOption() {
        super.onOption();
        Bundle bundle = new Bundle();
        bundle.putString("hospitalId", orderParam.hospitalId);
        go(AddFamilyMemberActivity.class, bundle);
    }

    private void loadFamilyMembers() {
        mApi.listUserHealthRecords(orderParam.userId, 5)
                .compose(mRxHelper.<List<HealthRecordBean>>apply())
                .subscribe(new RxObserver<List<HealthRecordBean>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mBinding.refreshLayout.setRefreshing(true);
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(List<HealthRecordBean> data) {
                        onMembersLoaded(data);
                    }

                    public void onMembersLoaded(List<HealthRecordBean> data) {
                        // Refilling the same list the adapter holds and then notifying it keeps
                        // the adapter and the data in step.
                        healthRecords.clear();
                        healthRecords.addAll(data);
                        adapter.notifyDataSetChanged();
                        mBinding.refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void error(String desc) {
                        // On error the spinner stops and the old records stay on screen.
                        mBinding.refreshLayout.setRefreshing(false);
                        toast(desc);
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_family_member;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Only checked records are joined, and i counts them. For example, checked ids 12
                // and 30 build "12,30,", which the trim below turns into "12,30".
                StringBuffer sb = new StringBuffer();
                int i = 0;
                for (int j = 0; j < healthRecords.size(); j++) {
                    HealthRecordBean healthRecordBean = healthRecords.get(j);
                    if (healthRecordBean.isChecked) {
                        sb.append(healthRecordBean.userHealthRecordsId);
                        sb.append(",");
                        i++;
                    }
                }
                // With nothing checked, a prompt to choose family members is shown and the bean is
                // left unchanged.
                if (i == 0) {
                    toast("请选择家庭成员");
                    return;
                }
                String familyIds = sb.toString();
                // Drops the trailing comma; i > 0 guarantees the string holds at least one id and
                // one comma.
                familyIds = familyIds.substring(0, familyIds.length() - 1);
                orderParam.family = familyIds;

                Bundle bundle = new Bundle();
                bundle.putSerializable("param", orderParam);
                goNeedLogin(DoctorTeamActivity.class, bundle);
                break;
        }
    }

    /**
     * 检测是否生效中的家庭医生服务
     */
    private void checkExistingDoctor() {
        // Only runs for a bean flagged as a new user; otherwise no request is made.
        if (!orderParam.isNewUser) return;
        final String idCardNum = orderParam.idCardNum;
        mApi.listFamilyUserOrderV1(user.userId, 1, 100)
                .compose(mRxHelper.<List<FamilyDocQyBean>>apply())
                .subscribe(new RxObserver<List<FamilyDocQyBean>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        mBinding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<FamilyDocQyBean> data) {
                        onExistingDocsLoaded(data);
                    }

                    public void onExistingDocsLoaded(List<FamilyDocQyBean> data) {
                        // With no existing orders, no dialog is shown and the user stays on this
                        // screen.
                        if (data.isEmpty()) return;

                        final AlertDialog dialog = new AlertDialog(FamilyMemberActivity.this) {
                            @Override
                            public String getContent() {
                                // The dialog names the id card number taken from the bean when the
                                // check started.
                                return "检测到身份证号码 " + idCardNum + " 在平台已存在家庭医生签约，是否前往查看？";
                            }
                        };

                        dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                            @Override
                            public void onSure() {
                                dialog.dismiss();
                                // Before leaving, the id card number is saved under
                                // SpUtils.FRFD_BIND_IDCARD_NUM.
                                SpUtils.set(FamilyMemberActivity.this, SpUtils.ValueType.STRING, SpUtils.FRFD_BIND_IDCARD_NUM, idCardNum);
                                Intent intent = new Intent(FamilyMemberActivity.this, QyListActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                // The success event also closes subscribers such as
                                // FamilyDocTreatyActivity, so the signed list is not left with
                                // these steps beneath it.
                                EventBus.getDefault().post(new QyFmDocSuccussEvent());
                                finish();


                            }

                            @Override
                            public void onCancel() {
                                // Cancelling only closes the dialog, and the user carries on
                                // choosing members.
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void error(String desc) {
                        toast(desc);
                    }
                });

    }

}
