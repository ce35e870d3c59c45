/*
 * Shows the acuity value passed under the "key" float extra and picks one of four advice texts by
 * range. Both back paths post CbBackEvent so VisionCheckFragment restarts its test.
 */
package com.obdavia.hospital.patient.ui.hm;

import android.os.Bundle;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AbstractTitleTextBinding;
import com.obdavia.hospital.patient.bean.CbBackEvent;

import org.greenrobot.eventbus.EventBus;

public class VisionCheckResultActivity extends BaseActivity<AbstractTitleTextBinding> {
    /**
     * Ordered from worst to best; onCreate chooses the index by range.
     */
    private static final String[] resultTexts = {
            "您的视力有点惨不忍睹,建议带上眼镜测试下矫正后的视力",
            "您的视力些模糊,建议平时坚持做眼保健操",
            "您的视力正常,请保持健康用眼生活",
            "您的视力超级好,请保持健康用眼生活"};
    
    private float grade;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing key reads as 0.0, which falls in the lowest band.
        grade = getIntent().getExtras().getFloat("key");
        
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleText.setText("" + grade);
        // Bands: up to 0.5 gives index 0, above 0.5 up to 0.8 gives 1, above 0.8 up to 1.0 gives
        // 2, and anything higher gives 3. For example, 0.8 gives 1 and 1.2 gives 3.
        if (grade < 0.5f || grade == 0.5f) {
            mBinding.descText.setText("" + resultTexts[0]);
        } else if (grade > 0.5f && (grade < 0.8f || grade == 0.8f)) {
            mBinding.descText.setText("" + resultTexts[1]);
        } else if (grade > 0.8f && (grade < 1.0f || grade == 1.0f)) {
            mBinding.descText.setText("" + resultTexts[2]);
        } else {
            mBinding.descText.setText("" + resultTexts[3]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vision_check_result;
    }

    @Override
    public void onBack() {
        super.onBack();
        EventBus.getDefault().post(new CbBackEvent());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new CbBackEvent());
    }
}
