/*
 * Hands each VaccineDetailItemBean to its row binding through setVaccineDetail and sets no view
 * directly, so all display comes from the item_vaccien_detail layout.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.VaccineDetailItemBean;
import com.obdavia.hospital.patient.binding.VaccineDetailItemBinding;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class VaccineDetailAdapter extends ZAdapter {
    public VaccineDetailAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vaccien_detail;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((VaccineDetailItemBinding) binding, position);
    }

    public void bind(VaccineDetailItemBinding binding, int position) {
        // The list must hold only VaccineDetailItemBean; any other element throws
        // ClassCastException here.
        binding.setVaccineDetail((VaccineDetailItemBean) mDatas.get(position));
    }

}
