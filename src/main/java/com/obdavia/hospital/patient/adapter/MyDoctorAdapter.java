/*
 * Binds MyDoctor entries to a compact doctor row. Data binding fills the basic fields, GlideUtils
 * loads the avatar with a default portrait, and the specialty line is built as a styled span.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorSimpleItemBindingBase;
import com.obdavia.hospital.patient.bean.MyDoctor;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import java.util.List;

public class MyDoctorAdapter extends ZAdapter {
    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((DoctorSimpleItemBindingBase) binding, position);
    }

    public MyDoctorAdapter(Context context, List datas) {
        super(context, datas);
    }

    public void bindItem(DoctorSimpleItemBindingBase doctorSimpleItemBindingBase, int position) {
        MyDoctor doctor = (MyDoctor) mDatas.get(position);
        doctorSimpleItemBindingBase.setDoctor(doctor);
        GlideUtils.show(mContext,doctorSimpleItemBindingBase.avatar,doctor.thumbnailIcon,R.mipmap.head_portrait02);
        // The span starts empty. It then gets the label 擅长: in the theme's accent color, followed
        // by the skilled text in the default style, so only the label is coloured.
        SimplifySpanBuild spanny=new SimplifySpanBuild("");
        spanny.append(new SpecialTextUnit("擅长:", mContext.getResources().getColor(R.color.colorAccent))).append(new SpecialTextUnit(doctor.skilled));
        doctorSimpleItemBindingBase.tvTitle.setText(spanny.build());
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_my_doctor;
    }
}
