/*
 * Shows a health-supervision menu of six tiles, sets each tile's height from the screen width in
 * onCreate, and sends taps to the matching record, monitoring, transfer or reminder screens.
 */
package com.obdavia.hospital.patient.ui.index;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.LinearLayoutsBase;
import com.obdavia.hospital.patient.ui.healthManager.DrugReminderListActivity;
import com.obdavia.hospital.patient.ui.healthRecord.HealthRecordListActivity;
import com.obdavia.hospital.patient.ui.healthRecord.MedicalRecListActivity;
import com.obdavia.hospital.patient.ui.hm.HealthMonitoringActivity;
import com.obdavia.hospital.patient.ui.hospital.ShiftHospitalListActivity;

public class HealthSuperviseActivity extends BaseActivity<LinearLayoutsBase> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources rs = getResources();
        int offset = rs.getDimensionPixelOffset(R.dimen.horizontal_margin);
        int width = rs.getDisplayMetrics().widthPixels;
        // Tile height is derived from the screen width as (width - 3 offsets) / 2 - 2 offsets. For
        // example, a 1080 px screen with a 30 px margin gives (1080 - 90) / 2 - 60 = 435 px, and
        // integer division drops any remainder.
        width = (width - offset * 3) / 2 - offset * 2;
        mBinding.titleBar.setOnTitleBarListener(this);

        setLayoutHeight(mBinding.firstLayout, width);
        setLayoutHeight(mBinding.secondLayout, width);
        setLayoutHeight(mBinding.thirdLayout, width);
        setLayoutHeight(mBinding.fourthLayout, width);
        setLayoutHeight(mBinding.fifthLayout, width);
        setLayoutHeight(mBinding.sixthLayout, width);

        mBinding.firstLayout.setOnClickListener(this);
        mBinding.secondLayout.setOnClickListener(this);
        mBinding.thirdLayout.setOnClickListener(this);
        mBinding.fourthLayout.setOnClickListener(this);
        mBinding.fifthLayout.setOnClickListener(this);
        mBinding.sixthLayout.setOnClickListener(this);
    }

    /**
     * The cast assumes each tile's layout params are LinearLayout.LayoutParams and throws
     * ClassCastException otherwise; setLayoutParams is called again so that the changed height is
     * laid out.
     */
    private void setLayoutHeight(LinearLayout layout, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        params.height = height;
        layout.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_supervise;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.ll1://健康档案
                goNeedLogin(HealthRecordListActivity.class);
                break;
            case R.id.ll2://电子病历
                goNeedLogin(MedicalRecListActivity.class);
                break;
            case R.id.ll3://体征监测
                // Unlike the other tiles, health monitoring goes through go rather than
                // goNeedLogin.
                go(HealthMonitoringActivity.class);
                break;
            case R.id.ll4://转调
                goNeedLogin(ShiftHospitalListActivity.class);
                break;
            case R.id.ll5://用药提醒
                // Both reminder tiles open DrugReminderListActivity and differ only in the int
                // passed under type: 0 here, and 1 for the follow-up case below.
                bundle = new Bundle();
                bundle.putInt("type", 0);
                goNeedLogin(DrugReminderListActivity.class, bundle);
                break;
            case R.id.ll6://复查提醒
                bundle = new Bundle();
                bundle.putInt("type", 1);
                goNeedLogin(DrugReminderListActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
