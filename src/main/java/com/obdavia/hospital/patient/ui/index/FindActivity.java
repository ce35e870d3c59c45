/*
 * Hosts the FindFragment placed in the activity_find layout under id consult_fragment and asks it
 * to show a back button; if no fragment is found under that id, nothing else happens.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FrameBinding;
import com.obdavia.hospital.patient.ui.find.FindFragment;

public class FindActivity extends BaseActivity<FrameBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FindFragment findFragment = (FindFragment) getSupportFragmentManager().findFragmentById(R.id.consult_fragment);
        if (findFragment != null) {
            findFragment.showBackButton();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find;
    }
}
