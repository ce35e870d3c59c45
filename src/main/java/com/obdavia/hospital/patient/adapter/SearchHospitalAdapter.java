/*
 * Binds Hospital search results to item_search_hospital rows by handing each Hospital to the
 * layout's binding. All field display is left to the layout.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HospitalBindingBase;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * Hospital is the base adapter's item type, so mDatas.get returns a Hospital that goes to
 * setHospital without a cast.
 */
public class SearchHospitalAdapter extends ZAdapter<com.obdavia.hospital.patient.bean.Hospital, ViewDataBinding> {
    public SearchHospitalAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_hospital;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindHospital((HospitalBindingBase) itemBinding, position);
    }

    public void bindHospital(final HospitalBindingBase binding, final int position) {
        binding.setHospital(mDatas.get(position));
    }
}
