/*
 * Shows Hospital entries in item_category_hospital rows, passing each entry to the row's data
 * binding.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.binding.HospitalItemBinding;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * @文件名: HospitalListAdapter.java
 * @包名: com.obdavia.hospital.patient.adapter
 */

public class HospitalListAdapter extends ZAdapter<Hospital, HospitalItemBinding> {

    /**
     * The list is raw-typed, but each element is handed to setHospital, so every element must be a
     * Hospital.
     */
    public HospitalListAdapter(Context context, List mDatas) {
        super(context, mDatas);
    }

    @Override
    public void onBind(HospitalItemBinding binding, int position) {
        binding.setHospital(mDatas.get(position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_category_hospital;
    }
}
