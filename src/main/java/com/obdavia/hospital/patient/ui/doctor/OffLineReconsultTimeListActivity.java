/*
 * Shows a doctor's offline reconsultation schedule as a vertical list and forwards the tapped
 * entry to the choose-time screen. onCreate reads doctorId, binds an adapter to timeList, and
 * starts loadTimeList. The network result replaces timeList's contents in place, so the adapter,
 * which holds the same list, redraws it after notifyDataSetChanged. A tap passes doctorId and the
 * tapped OffLineReconsultTimeItemBean under "bean".
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.OfflineReconsultTimeListAdapter;
import com.obdavia.hospital.patient.binding.ZRecyclerBinding;
import com.obdavia.hospital.patient.bean.OffLineReconsultTimeItemBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择复诊时间（医生所有时间表）
 */
public class OffLineReconsultTimeListActivity extends BaseActivity<ZRecyclerBinding> {

    /**
     * Shared with the adapter; it is only cleared and refilled, never reassigned, so the adapter
     * keeps seeing the current data.
     */
    private List<OffLineReconsultTimeItemBean> timeList = new ArrayList<>();
    private OfflineReconsultTimeListAdapter adapter;
    private String doctorId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Becomes null if the key is absent; loadTimeList's isEmpty check covers both null and
            // the empty default.
            doctorId = extras.getString("doctorId");
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        adapter = new OfflineReconsultTimeListAdapter(this, timeList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes timeList directly, which relies on the adapter
                // showing the list in the same order.
                super.onItemClick(vh);
                Bundle bundle = new Bundle();
                bundle.putString("doctorId", doctorId);
                bundle.putSerializable("bean", timeList.get(vh.getAdapterPosition()));
                go(OfflineReconsultChooseTimeActivity.class, bundle);
            }
        });
        loadTimeList();
    }

    private void loadTimeList() {
        // Without a doctor no request is made and the list stays empty.
        if (TextUtils.isEmpty(doctorId)) {
            return;
        }
        mApi.overlookDoctorOfflineCureSchedule(doctorId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<OffLineReconsultTimeItemBean>>() {
                    @Override
                    public void next(List<OffLineReconsultTimeItemBean> o) {
                        onListLoaded(o);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    // clear and addAll keep the list instance the adapter was given.
                    private void onListLoaded(List<OffLineReconsultTimeItemBean> o) {
                        timeList.clear();
                        timeList.addAll(o);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String msg) {
                        // On error only a toast is shown and the previous list stays on screen.
                        toast(msg);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_off_line_reconsult_time_list;
    }
}
