/*
 * Shows a full-width banner image whose height follows the screen width at a ratio of 213 to 800.
 * Tapping it opens VipServiceActivity through goNeedLogin.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.me.VipServiceActivity;

public class Module1301050 extends ModuleView {
    private ImageView mImageView;

    public Module1301050(Context context) {
        super(context);
    }

    /**
     * The height is ignored because getContentView sizes the image from the screen width.
     */
    @Override
    public void setModuleHeight(int height) {
    }

    @Override
    public View getContentView() {
        View moduleView = mInflater.inflate(R.layout.module_1301050, null);
        mImageView = moduleView.findViewById(R.id.iv);
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) mImageView.getLayoutParams();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // For example, a screen 1080 pixels wide gives 1080 * 213 / 800 = 287.55, which is
        // truncated to 287 pixels.
        int imgHeight = (int) (screenWidth * 213f / 800f);
        layoutParams.height = imgHeight;
        mImageView.setLayoutParams(layoutParams);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNeedLogin(VipServiceActivity.class);
            }
        });
        return moduleView;
    }
}
