/*
 * Shows a detail screen whose title-bar events go to this activity; it reads no extras and loads
 * nothing.
 */
package com.obdavia.hospital.patient.ui.goldencheck;

import android.os.Bundle;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TitleBarBinding2;

public class GoldenCheckDetailActivity extends BaseActivity<TitleBarBinding2> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_golden_check_detail;
    }
}
