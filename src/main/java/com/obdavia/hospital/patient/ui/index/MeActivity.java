package com.obdavia.hospital.patient.ui.index;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FrameBinding;

/**
 * 我的 as a screen of its own: its layout holds the Me tab's fragment.
 */
public class MeActivity extends BaseActivity<FrameBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_me;
    }
}
