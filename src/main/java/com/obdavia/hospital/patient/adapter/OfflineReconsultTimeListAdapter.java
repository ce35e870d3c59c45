/*
 * Shows a list of offline follow-up dates. Each row has a month/day label built from cureDate and
 * a weekday name built from weekDay.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DateBinding;
import com.obdavia.hospital.patient.bean.OffLineReconsultTimeItemBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OfflineReconsultTimeListAdapter extends ZAdapter {

    private SimpleDateFormat dateFormat;

    public OfflineReconsultTimeListAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
        // Month and day with 月 and 日 suffixes, in the default time zone; one instance serves every
        // row.
        dateFormat = new SimpleDateFormat("MM月dd日");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_offline_reconsult_time_list;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindTime((DateBinding) mBinding, position);
    }

    public void bindTime(DateBinding binding, int position) {
        OffLineReconsultTimeItemBean timeItemBean = (OffLineReconsultTimeItemBean) mDatas.get(position);
        binding.dateView.setText(dateFormat.format(new Date(timeItemBean.cureDate)));
        // Nothing catches exceptions here, so weekDay must be non-null.
        binding.weekView.setText(getWeekDayName(timeItemBean.weekDay));
    }

    /**
     * Codes "1" to "7" map to Monday through Sunday; any other non-null value shows Monday.
     */
    private String getWeekDayName(String stringEx) {
        String des = "星期一";
        if (stringEx.equals("1")) {
            des = "星期一";
        } else if (stringEx.equals("2")) {
            des = "星期二";
        } else if (stringEx.equals("3")) {
            des = "星期三";
        } else if (stringEx.equals("4")) {
            des = "星期四";
        } else if (stringEx.equals("5")) {
            des = "星期五";
        } else if (stringEx.equals("6")) {
            des = "星期六";
        } else if (stringEx.equals("7")) {
            des = "星期日";
        }

        return des;
    }
}
