/*
 * Shows the activity_consult layout under a title bar and registers itself as the title bar
 * listener; the option action does nothing beyond the base class.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TitleOnlyBaseBinding;

public class ConsultActivity extends BaseActivity<TitleOnlyBaseBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult;
    }

    @Override
    public void onOption() {
        super.onOption();
    }
}
