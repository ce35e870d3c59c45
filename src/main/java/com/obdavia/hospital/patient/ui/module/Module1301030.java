/*
 * Shows an image that opens OneBuyActivity through goNeedLogin when tapped, with the image height
 * set by the host through setModuleHeight.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.index.OneBuyActivity;

public class Module1301030 extends ModuleView {
    private ImageView mImageView;

    public Module1301030(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View mView = mInflater.inflate(R.layout.module_1301030, null);
        mImageView = ((ImageView) mView.findViewById(R.id.iv));


        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goNeedLogin(OneBuyActivity.class);


            }
        });

        return mView;
    }

    /**
     * Changes only the image's height, and needs getContentView to have created the image first.
     */
    @Override
    public void setModuleHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.height = height;
        mImageView.setLayoutParams(layoutParams);
    }
}
