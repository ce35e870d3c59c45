/*
 * Builds and shows three QR codes, one from the cached Hospital model and two from a fixed
 * download URL. onViewCreated picks the content for each ImageView. showQrCode encodes it on an
 * AsyncTask worker thread, then either sets the bitmap or shows a failure toast on the main
 * thread.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.QrCardBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.melvarex.base.qr.QRCodeEncoder;
import com.melvarex.base.qr.core.BGAQRCodeUtil;

/**
 * 类描述：APP下载二维码
 */
public class ApkDownloadFragment extends BaseFragment<QrCardBinding> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no cached hospital, the name text and left image stay unset, but the two download
        // codes are still drawn.
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        if (hospital != null) {
            binding.nameText.setText(hospital.hospitalName);
            // Content is comma-joined, e.g. id 12 and name A give "YYGL,12,A".
            showQrCode("YYGL," + hospital.hospitalId + "," + hospital.hospitalName, binding.leftImage);
        }
        showQrCode("http://dl.example/", binding.qrImage);
        showQrCode("http://dl.example/", binding.avatarImage);
    }

    public void showQrCode(final String content, final ImageView imageView) {
        // Null or empty content starts no task at all.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        new AsyncTask<String, Void, Bitmap>() {
            protected Bitmap doInBackground(String... params) {
                return encodeQrCode(params);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                showQrBitmap(bitmap);
            }

            protected Bitmap encodeQrCode(String... params) {
                // Encodes the captured content rather than params, as a black code 120 dp wide
                // converted to pixels.
                return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(mActivity, 120), Color.parseColor("#000000"));
            }

            protected void showQrBitmap(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    showToast("生成二维码失败");
                }
            }
        }.execute(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apk_down;
    }
}
