/*
 * Shows one image that opens HospitalUnionActivity when tapped, with its height set by the host
 * through setModuleHeight. Tapping the module as a whole is turned off through isCanGo.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.hospitalUnion.HospitalUnionActivity;

public class Module1300 extends ModuleView {

    private ImageView mImageView;

    public Module1300(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View mView = mInflater.inflate(R.layout.module_1300, null);
        mImageView= ((ImageView) mView.findViewById(R.id.iv_ylt));

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go(HospitalUnionActivity.class);
            }
        });

        return mView;
    }

    @Override
    protected boolean isCanGo() {
        return false;
    }

    /**
     * Sets the image's own height, so getContentView must have run first; the width stays as the
     * layout defines it.
     */
    @Override
    public void setModuleHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.height = height;
        mImageView.setLayoutParams(layoutParams);
    }
}
