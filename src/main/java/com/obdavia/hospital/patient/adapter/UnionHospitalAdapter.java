/*
 * Binds each UnionHospitalItemBean to its row and also sets hospitalName as the title of the zebra
 * view.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.UnionHospitalItemBinding;
import com.obdavia.hospital.patient.bean.UnionHospitalItemBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class UnionHospitalAdapter extends ZAdapter {
    public UnionHospitalAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_union_hospitallist;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((UnionHospitalItemBinding) binding, position);
    }

    public void bind(UnionHospitalItemBinding binding, int position) {
        // The list must hold only UnionHospitalItemBean; any other element throws
        // ClassCastException at this cast.
        UnionHospitalItemBean hospilal=(UnionHospitalItemBean) mDatas.get(position);
        binding.setHospital(hospilal);
        binding.zebra.setTitle(hospilal.hospitalName);
    }
}
