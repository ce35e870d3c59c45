/*
 * Builds a home-screen module of two images from module_1400: the first opens HealthCheckActivity
 * and the second QyListActivity, both through goNeedLogin, and setModuleHeight resizes the wrapper
 * layout found at inflation.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.familyDoctor2.QyListActivity;
import com.obdavia.hospital.patient.ui.healthCheck.HealthCheckActivity;

public class Module1400 extends ModuleView {

    private LinearLayout mLinearLayout;
    private ImageView mIv1;
    private ImageView mIv2;

    public Module1400(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        // Inflated with a null parent; the fields below are only set here, so setModuleHeight
        // works only after getContentView has run.
        View rootView = mInflater.inflate(R.layout.module_1400, null);
        mLinearLayout = rootView.findViewById(R.id.ll_wrapper);
        mIv1 = rootView.findViewById(R.id.iv1);
        mIv2 = rootView.findViewById(R.id.iv2);
        mIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNeedLogin(HealthCheckActivity.class);
            }
        });
        mIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNeedLogin(QyListActivity.class);
            }
        });
        return rootView;
    }

    @Override
    public void setModuleHeight(int height) {
        // The cast needs the wrapper's layout params to be FrameLayout.LayoutParams; only the
        // height changes, and setting the params again applies it.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLinearLayout.getLayoutParams();
        layoutParams.height = height;
        mLinearLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected boolean isCanGo() {
        return false;
    }
}
