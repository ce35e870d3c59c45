package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DrugReminderBaseBinding;
import com.obdavia.hospital.patient.bean.DrugReminderBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * All row content comes from data binding with the DrugReminderBean item; no view is set by hand.
 */
public class DrugReminderAdapter extends ZAdapter<DrugReminderBean,DrugReminderBaseBinding> {

    public DrugReminderAdapter(Context context, List<DrugReminderBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drug_reminder;
    }

    @Override
    public void onBind(DrugReminderBaseBinding binding, int position) {
        DrugReminderBean bean = mDatas.get(position);
        binding.setItem(bean);
    }
}
