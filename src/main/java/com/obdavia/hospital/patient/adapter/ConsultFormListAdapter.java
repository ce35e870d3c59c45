/*
 * Shows ConsultFormListBean entries as item_consult_form rows. Each bean is handed to the row's
 * data binding, and the adapter sets no view directly.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ConsultFormListBean;
import com.obdavia.hospital.patient.binding.ConsultFormBinding2;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * @文件名: ConsultFormListAdapter.java
 * @包名: com.obdavia.hospital.patient.adapter
 */
public class ConsultFormListAdapter extends ZAdapter<ConsultFormListBean, ConsultFormBinding2> {

    public ConsultFormListAdapter(Context context, List<ConsultFormListBean> data) {
        super(context, data);
    }


    @Override
    public void onBind(ConsultFormBinding2 binding, int position) {
        ConsultFormListBean item = mDatas.get(position);
        binding.setFormBean(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consult_form;
    }
}
