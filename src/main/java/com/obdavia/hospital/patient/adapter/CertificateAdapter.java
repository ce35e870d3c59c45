/*
 * Shows each CertificateBean as a text label from its name and an image from its url, with
 * img_banner_default passed as the fallback resource. It keeps no state and handles no clicks.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ImageTextItemBinding;
import com.obdavia.hospital.patient.bean.CertificateBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class CertificateAdapter extends ZAdapter<CertificateBean, ViewDataBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.item_certifaction;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        // The cast throws ClassCastException if the binding is not an ImageTextItemBinding.
        bindCertificate((ImageTextItemBinding) binding, position);
    }

    public CertificateAdapter(Context mContext, List<CertificateBean> mDatas) {
        super(mContext, mDatas);
    }

    public void bindCertificate(ImageTextItemBinding binding, int position) {
        CertificateBean bean = mDatas.get(position);
        binding.textView.setText(bean.name);
        GlideUtils.show(mContext, binding.iconView, bean.url, R.mipmap.img_banner_default);
    }
}
