/*
 * Shows a single image from module_300 that opens FeedbackListActivity when tapped, and
 * setModuleHeight sizes that image.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.advice.FeedbackListActivity;

public class Module300 extends ModuleView {

    private ImageView mImageView;

    public Module300(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View rootView = mInflater.inflate(R.layout.module_300, null);
        // mImageView is only set here, so setModuleHeight must run after getContentView.
        mImageView = rootView.findViewById(R.id.iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go(FeedbackListActivity.class);
            }
        });
        return rootView;
    }

    @Override
    public void setModuleHeight(int height) {
        // The cast needs the image's layout params to be FrameLayout.LayoutParams; only the height
        // changes, and the width stays as the layout sets it.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mImageView.getLayoutParams();
        layoutParams.height = height;
        mImageView.setLayoutParams(layoutParams);

    }

    @Override
    protected boolean isCanGo() {
        return false;
    }
}
