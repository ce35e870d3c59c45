/*
 * Fills each item_show_drugs row by passing the LmjDrugBean at that position to setDrug on the
 * generated binding. The layout's binding expressions do all formatting, and no click handling is
 * attached.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.LmjDrugBean;
import com.obdavia.hospital.patient.binding.DrugItemBindingBase;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class DrugAdapter extends ZAdapter<LmjDrugBean,DrugItemBindingBase> {

    public DrugAdapter (Context context, List<LmjDrugBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId () {
        return R.layout.item_show_drugs;
    }

    @Override
    public void onBind (DrugItemBindingBase binding, int position) {
        binding.setDrug(mDatas.get(position));
    }
}
