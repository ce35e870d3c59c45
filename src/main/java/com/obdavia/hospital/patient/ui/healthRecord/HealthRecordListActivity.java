/*
 * Lists the signed-in user's health records and reloads them on every resume, so edits made on the
 * category screen appear on return. A plain tap opens the category screen in mode 3, edit opens it
 * in mode 2, and the add button opens it in mode 1 with no record. A long press asks for
 * confirmation, deletes the record on the server, then removes that row locally and shows the
 * empty text once none remain. The title bar's option action opens the medical record list through
 * goNeedLogin.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HealthRecordAdapter;
import com.obdavia.hospital.patient.binding.ButtonRecyclerBase;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.AlertDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人档案列表
 */
public class HealthRecordListActivity
        extends BaseActivity<ButtonRecyclerBase> {

    private HealthRecordAdapter adapter;
    /**
     * Filled and shrunk in place; each change is followed by notifyDataSetChanged on the adapter
     * it was passed to.
     */
    private List<HealthRecordBean> records;
    /**
     * Read once from cache. Its userId is required for loading and deleting, and it is also handed
     * to the adapter.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Extras are optional here, and the layout's title is replaced only by a non-empty string.
        if (extras != null) {
            String title = extras.getString("title");
            if(!TextUtils.isEmpty(title)){
                mBinding.titleBar.setTitle(title);
            }
        }
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        records = new ArrayList<>();

        adapter = new HealthRecordAdapter(mApp, records,user);

        mBinding.recyclerView.setAdapter(adapter);

        adapter.setListener(new HealthRecordAdapter.OnHealthRecordActionListener() {

            @Override
            public void onRecordLongClick(final HealthRecordBean record, final int position) {

                // The confirmation text includes the record's name.
                final AlertDialog dialog = new AlertDialog(HealthRecordListActivity.this) {
                    @Override
                    public String getContent() {
                        return "确认删除" + record.name + "的档案?";
                    }
                };
                dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        // The dialog closes before the request starts, and no progress dialog is
                        // shown while deleting.
                        dialog.dismiss();
                        // Sends the delete with the user id, the literal 3, and the record's id.
                        mApi.operateUserHealthRecord(user.userId, 3
                                , record.userHealthRecordsId)
                                .compose(mRxHelper.apply())
                                .subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void subscribe(Disposable b_) {
                                        mCompositeDisposable.add(b_);
                                    }

                                    @Override
                                    public void next(Void aVoid) {
                                        onDeleted(aVoid);
                                    }

                                    @Override
                                    public void error(String msg) {
                                        toast(msg);
                                    }

                                    public void onDeleted(Void result) {
                                    }

                                    @Override
                                    public void complete() {
                                        super.complete();
                                        toast("删除成功");
                                        records.remove(position);
                                        adapter.notifyDataSetChanged();
                                        if (records.size() == 0) {
                                            mBinding.empDescText.setVisibility(View.VISIBLE);
                                        }

                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onRecordClick(HealthRecordBean bean) {
                // Mode 3 gives the category screen its view title and no permission-row listeners.
                Bundle bundle = new Bundle();
                bundle.putInt("operation", 3);
                bundle.putSerializable("bean", bean);
                go(HealthRecordCategoryActivity.class, bundle);
            }

            @Override
            public void onEdit(HealthRecordBean bean) {
                 // Mode 2 makes the category screen load the detail and allow editing.
                 Bundle bundle = new Bundle();
                 bundle.putInt("operation", 2);
                 bundle.putSerializable("bean", bean);
                 go(HealthRecordCategoryActivity.class, bundle);
            }
        });

        mBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode 1 without a bean means the category screen loads nothing and starts with
                // only base info unlocked.
                Bundle bundle = new Bundle();
                bundle.putInt("operation", 1);
                go(HealthRecordCategoryActivity.class, bundle);
            }
        });
    }

    @Override
    public void onOption() {
        super.onOption();
        goNeedLogin(MedicalRecListActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_record_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (user != null && !TextUtils.isEmpty(user.userId)) {
            // Requests the list with the user id and the literal 5.
            mApi.listUserHealthRecords(user.userId
                    , 5)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<List<HealthRecordBean>>() {
                        @Override
                        public void subscribe(Disposable b_) {
                            mCompositeDisposable.add(b_);

                        }

                        @Override
                        public void next(List<HealthRecordBean> recordBeans) {
                            onRecordsLoaded(recordBeans);
                        }

                        @Override
                        public void error(String msg) {
                            toast(msg);
                            finishLayout();
                        }

                        // Replaces the contents rather than appending, so repeated resumes never
                        // duplicate rows. The empty text is hidden only when rows arrive; an empty
                        // result leaves its visibility unchanged.
                        public void onRecordsLoaded(List<HealthRecordBean> list) {
                            records.clear();
                            records.addAll(list);
                            adapter.notifyDataSetChanged();
                            if (records.size() != 0) {
                                mBinding.empDescText.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }
}
