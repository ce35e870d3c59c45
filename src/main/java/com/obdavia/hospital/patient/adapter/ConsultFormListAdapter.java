package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ConsultFormBean;
import com.obdavia.hospital.patient.binding.ConsultFormBinding2;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * @文件名: ConsultFormListAdapter.java
 * @包名: com.obdavia.hospital.patient.adapter
 */
public class ConsultFormListAdapter extends ZAdapter<ConsultFormBean, ConsultFormBinding2> {

    /**
     * The list is passed on unchanged; no null check here.
     */
    public ConsultFormListAdapter(Context context, List<ConsultFormBean> data) {
        super(context, data);
    }


    @Override
    public void onBind(ConsultFormBinding2 binding, int position) {
        ConsultFormBean item = mDatas.get(position);
        // All display logic lives in the layout's formBean bindings.
        binding.setFormBean(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consult_form;
    }
}
