/*
 * Shows the heart-rate description layout and calls finishLayout when its text view is tapped.
 */
package com.obdavia.hospital.patient.ui.hm.xl;

import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SingleTextBaseBinding;

public class HeartRateDesActivity extends BaseActivity<SingleTextBaseBinding>{

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding.textView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finishLayout();
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_heart_rate_des;
  }
}
