/*
 * Fills a doctor row from a WLdocBean by setting each view directly: doctor_img through GlideUtils
 * with head_portrait01 as fallback, then the name, pos_name and a skills line.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorItemBinding;
import com.obdavia.hospital.patient.bean.WLdocBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class WlDocAdapter extends ZAdapter {
    public WlDocAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wl_doc;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((DoctorItemBinding) binding, position);
    }

    public void bind(DoctorItemBinding binding, int position) {
        WLdocBean wLdocBean = (WLdocBean) mDatas.get(position);
        GlideUtils.show(mContext, binding.avatar, wLdocBean.doctor_img, R.mipmap.head_portrait01);
        binding.nameText.setText(wLdocBean.doctor_name);
        binding.positionText.setText(wLdocBean.pos_name);
        // Plain concatenation, so a null skill appears as the text null after the label.
        binding.skilledText.setText("擅长:" + wLdocBean.skill);
    }
}
