/*
 * Binds each UnionDoctor to its row, builds the skills line, and loads the avatar from
 * thumbnailIcon through GlideUtils with head_portrait02 as the fallback resource.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.UnionDoctorItemBinding;
import com.obdavia.hospital.patient.bean.UnionDoctor;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class UnionDoctorAdapter extends ZAdapter {
    public UnionDoctorAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_union_doctor;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((UnionDoctorItemBinding) binding, position);
    }

    public void bind(UnionDoctorItemBinding binding, int position) {
        UnionDoctor doctor = (UnionDoctor) mDatas.get(position);
        binding.setDoctor(doctor);

        String skilled = doctor.skilled;
        // A null or empty skilled value leaves only the label; otherwise the value follows the
        // label, e.g. "cardiology" appears right after it.
        binding.skilledText.setText(TextUtils.isEmpty(skilled)?"擅长:":"擅长:"+skilled);
        GlideUtils.show(mContext, binding.avatar, doctor.thumbnailIcon, R.mipmap.head_portrait02);
    }
}
