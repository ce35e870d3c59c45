/*
 * Presents a fixed menu of six health-check tiles in a four-column grid and opens the matching
 * screen when a tile is tapped. initData fills the shared list before the adapter is built. The
 * click listener routes by each tile's id rather than its position, so the list order affects only
 * the layout. An optional "title" extra replaces the title-bar text.
 */
package com.obdavia.hospital.patient.ui.hm;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HealthMonitorAdapter;
import com.obdavia.hospital.patient.binding.TitleRecyclerBindingBase;
import com.obdavia.hospital.patient.bean.HealthMonitorBean;
import com.obdavia.hospital.patient.ui.healthCheck.BloodPressRecordActivity;
import com.obdavia.hospital.patient.ui.healthCheck.BloodSuagrRecordActivity;
import com.obdavia.hospital.patient.ui.hm.fhl.VitalCapacityActivity;
import com.obdavia.hospital.patient.ui.hm.tl.HearlingCheckActivity;
import com.obdavia.hospital.patient.ui.hm.xl.HeartRateCheckActivity;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HealthMonitoringActivity extends BaseActivity<TitleRecyclerBindingBase> {
    private HealthMonitorAdapter adapter;
    /**
     * Backs both the adapter and the click routing; entries are added only in initData, once per
     * onCreate.
     */
    private List<HealthMonitorBean> healthMonitorBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the adapter is created so the grid has its items on first layout.
        initData();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            // A missing or empty title leaves the title bar's existing text unchanged.
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new HealthMonitorAdapter(this, healthMonitorBeans);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position can index healthMonitorBeans directly because the adapter
                // was built on this same list.
                int position = holder.getAdapterPosition();
                // Ids follow initData: 1 blood pressure, 2 blood sugar, 3 heart rate, 4 vision, 5
                // vital capacity, 6 hearing. An id with no case does nothing.
                switch (healthMonitorBeans.get(position).id) {
                    case 1:
                        goNeedLogin(BloodPressRecordActivity.class);
                        break;
                    case 2:
                        goNeedLogin(BloodSuagrRecordActivity.class);
                        break;
                    case 3:
                        goNeedLogin(HeartRateCheckActivity.class);
                        break;
                    case 4:
                        // Vision is the only tile opened through go instead of goNeedLogin.
                        go(VisionActivity.class);
                        break;
                    case 5:
                        goNeedLogin(VitalCapacityActivity.class);
                        break;
                    case 6:
                        goNeedLogin(HearlingCheckActivity.class);
                        break;
                }
            }
        });
    }

    private void initData() {
        // Each tile gets its own instance, and the variable is just reused to build the next one.
        // Every id set here needs a matching case in the click switch to lead anywhere.
        HealthMonitorBean healthMonitorBean = new HealthMonitorBean();
        healthMonitorBean.id = 1;
        healthMonitorBean.imgResId = R.mipmap.blood_pressure01;
        healthMonitorBean.name = "血压";
        healthMonitorBeans.add(healthMonitorBean);

        healthMonitorBean = new HealthMonitorBean();
        healthMonitorBean.id = 2;
        healthMonitorBean.imgResId = R.mipmap.blood_sugar01;
        healthMonitorBean.name = "血糖";
        healthMonitorBeans.add(healthMonitorBean);

        healthMonitorBean = new HealthMonitorBean();
        healthMonitorBean.id = 3;
        healthMonitorBean.imgResId = R.mipmap.heart_rate01;
        healthMonitorBean.name = "心率";
        healthMonitorBeans.add(healthMonitorBean);

        healthMonitorBean = new HealthMonitorBean();
        healthMonitorBean.id = 4;
        healthMonitorBean.imgResId = R.mipmap.xision01;
        healthMonitorBean.name = "视力";
        healthMonitorBeans.add(healthMonitorBean);

        healthMonitorBean = new HealthMonitorBean();
        healthMonitorBean.id = 5;
        healthMonitorBean.imgResId = R.mipmap.vital_capacity;
        healthMonitorBean.name = "肺活量";
        healthMonitorBeans.add(healthMonitorBean);

        healthMonitorBean = new HealthMonitorBean();
        healthMonitorBean.id = 6;
        healthMonitorBean.imgResId = R.mipmap.hearing;
        healthMonitorBean.name = "听力";
        healthMonitorBeans.add(healthMonitorBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_monitoring;
    }
}
