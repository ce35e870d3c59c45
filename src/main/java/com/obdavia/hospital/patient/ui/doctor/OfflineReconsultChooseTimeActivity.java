/*
 * Lists the bookable slots for one day of the doctor's schedule, lets the user mark exactly one,
 * and sends it back to OffLineReConsultActivity. onCreate reads doctorId and the day item from
 * extras and the cached User. loadAvailableTimes then requests slots for that doctor, user and
 * timeItem.cureDate. The adapter's check callback keeps a single isSelected flag set across
 * timeList. The commit button takes the selected item and starts the form screen with
 * FLAG_ACTIVITY_CLEAR_TOP, putting it under "bean", where the form's onNewIntent reads it.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.OfflineReconsultDetailTimeAdapter;
import com.obdavia.hospital.patient.binding.RecyclerButtonBinding;
import com.obdavia.hospital.patient.bean.OffLineReconsultTimeItemBean;
import com.obdavia.hospital.patient.bean.OfflineReconsultDetailTime;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 从时间列表跳转到选择时间页面
 */
public class OfflineReconsultChooseTimeActivity extends BaseActivity<RecyclerButtonBinding> {

    /**
     * Selection state lives in each item's isSelected flag, not in the adapter.
     */
    private List<OfflineReconsultDetailTime> timeList = new ArrayList<>();
    private OfflineReconsultDetailTimeAdapter adapter;
    private OffLineReconsultTimeItemBean timeItem;
    /**
     * Created on first load and reused after that.
     */
    private HoldOnDialog dialog;
    private String doctorId = "";
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = mCacheUtils.getModel(User.class);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            doctorId = extras.getString("doctorId");
            timeItem = (OffLineReconsultTimeItemBean) extras.getSerializable("bean");
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        adapter = new OfflineReconsultDetailTimeAdapter(this, timeList);
        adapter.setOnTimeCheckedListener(new OfflineReconsultDetailTimeAdapter.OnTimeCheckedListener() {
            @Override
            public void onTimeSelected(int pos) {
                // Enforces single selection: choosing position 2 in a four-item list sets item 2
                // true and items 0, 1 and 3 false.
                for (int i = 0; i < timeList.size(); i++) {
                    OfflineReconsultDetailTime info = timeList.get(i);
                    if (i == pos) info.isSelected = true;
                    else info.isSelected = false;
                }
                adapter.notifyDataSetChanged();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfflineReconsultDetailTime detailTime = null;
                // Takes the first selected item; the check callback allows at most one.
                for (int i = 0; i < timeList.size(); i++) {
                    OfflineReconsultDetailTime item = timeList.get(i);
                    if (item.isSelected) {
                        detailTime = item;
                        break;
                    }
                }

                if (detailTime == null) {
                    toast("请选择一个时间段");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", detailTime);
                    Intent intent = new Intent(OfflineReconsultChooseTimeActivity.this, OffLineReConsultActivity.class);
                    // When OffLineReConsultActivity is already in the task, the activities above
                    // it, this screen and the list screen, are cleared instead of stacking a
                    // second form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        loadAvailableTimes();
    }

    private void loadAvailableTimes() {
        if (dialog == null) {
            dialog = new HoldOnDialog(this);
        }

        // Dereferences user and timeItem, so both the cached user and the "bean" extra must be
        // present.
        mApi.listDoctorOfflineCureSchedule(doctorId, user.userId, timeItem.cureDate)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<OfflineReconsultDetailTime>>() {
                    @Override
                    public void next(List<OfflineReconsultDetailTime> o) {
                        onTimesLoaded(o);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        // Shown when the request is subscribed and dismissed in onTimesLoaded or
                        // error.
                        dialog.show();
                    }

                    private void onTimesLoaded(List<OfflineReconsultDetailTime> o) {
                        dialog.dismiss();
                        // An empty result only shows a toast and returns without clearing
                        // timeList, so any earlier entries remain; on the first load the list
                        // stays empty.
                        if (o.size() == 0) {
                            toast("该医生未设置这一天的服务，请重新选择");
                            return;
                        }

                        // Replaced in place so the adapter's reference stays valid; all items
                        // arrive with whatever isSelected value the server data carries.
                        timeList.clear();
                        timeList.addAll(o);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_reconsult_choose_time;
    }
}
