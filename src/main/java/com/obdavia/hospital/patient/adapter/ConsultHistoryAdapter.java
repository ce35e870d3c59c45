/*
 * Shows past shift-consult records, one row for each ShiftConsultHistoryBean in the base adapter's
 * mDatas. Each row shows the record's creation time as a calendar date, next to the hospital name.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TwoTextBindingBase;
import com.obdavia.hospital.patient.bean.ShiftConsultHistoryBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ConsultHistoryAdapter extends ZAdapter {

    public ConsultHistoryAdapter(Context context, List datas) {
        super(context, datas);
    }

    /**
     * The pattern gives a four-digit year and a two-digit month and day, each followed by its unit
     * character; createTime is read as epoch milliseconds through new Date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    public int getLayoutId() {
        return R.layout.item_shift_consult_history;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindHistory((TwoTextBindingBase) itemBinding, position);
    }

    public void bindHistory(final TwoTextBindingBase binding, final int position) {
        final ShiftConsultHistoryBean bean = (ShiftConsultHistoryBean) mDatas.get(position);
        // Any exception thrown while filling the two text views is caught here and not rethrown,
        // so a bad record cannot fail the bind.
        try {
            binding.timeText.setText(dateFormat.format(new Date(bean.createTime)));
            binding.hospitalText.setText(bean.hospitalName);
        } catch (Exception e) {

        }
    }
}
