/*
 * Static screen that shows the activity_sign_explain layout and connects its title bar to the
 * activity; SignActivity opens it from the explain row.
 */
package com.obdavia.hospital.patient.ui.signIn;

import android.os.Bundle;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TitleOnlyBinding2;

public class SignExplainActivity extends BaseActivity<TitleOnlyBinding2> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.titleBar.setOnTitleBarListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_explain;
    }

}
