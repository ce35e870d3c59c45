/*
 * Shows a fixed vision chart from the app's mipmap resources in a subsampling image view, with
 * zooming turned off.
 */
package com.obdavia.hospital.patient.ui.hm;

import android.os.Bundle;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ImageViewerBaseBinding;

/**
 * 表
 */
public class VisionTableFragment extends BaseFragment<ImageViewerBaseBinding> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ImageSource.resource loads the chart by resource id rather than from a file or an asset.
        binding.imageView.setImage(ImageSource.resource(R.mipmap.vision));
        binding.imageView.setZoomEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vision_table;
    }
}
