/*
 * Lists bookable offline follow-up time slots, each with a radio button; checking one reports the
 * row position to an OnTimeCheckedListener. The bean's isSelected sets the check state, but this
 * adapter never changes isSelected or unchecks other rows itself. Date, weekday and period labels
 * come from the bean through the shared month/day formatter and two code-to-name lookups.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ScheduleBinding;
import com.obdavia.hospital.patient.bean.OfflineReconsultDetailTime;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OfflineReconsultDetailTimeAdapter extends ZAdapter {

    /**
     * Optional; selections are dropped while it is null.
     */
    private OnTimeCheckedListener listener;

    private SimpleDateFormat dateFormat;

    public OfflineReconsultDetailTimeAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
        // Month and day only, with 月 and 日 suffixes, in the default time zone; shared by all rows.
        dateFormat = new SimpleDateFormat("MM月dd日");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_offline_reconsult_detail_time;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindDetailTime((ScheduleBinding) mBinding, position);
    }

    public interface OnTimeCheckedListener {
        void onTimeSelected(int position);
    }

    public void setOnTimeCheckedListener(OnTimeCheckedListener listener) {
        this.listener = listener;
    }

    public void bindDetailTime(ScheduleBinding binding, int position) {
        OfflineReconsultDetailTime offlineReconsultDetailTime = (OfflineReconsultDetailTime) mDatas.get(position);
        // The previous listener is removed before setChecked, so restoring isSelected does not
        // fire onTimeSelected for a row the user did not touch.
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(offlineReconsultDetailTime.isSelected);

        // Any exception in this block, such as a null weekDay or cureType reaching equals, stops
        // the remaining views from being filled and is ignored. The radio listener below is still
        // attached.
        try {
            binding.dateView.setText(dateFormat.format(new Date(offlineReconsultDetailTime.cureDate)));
            binding.weekView.setText(getWeekDayName(offlineReconsultDetailTime.weekDay));
            binding.timeView.setText(getCureTypeName(offlineReconsultDetailTime.cureType));
            binding.startTimeView.setHintInfo(offlineReconsultDetailTime.startCureTime + " - " + offlineReconsultDetailTime.endCureTime);
            binding.durationView.setHintInfo(offlineReconsultDetailTime.cureLength + "分钟");
            binding.costView.setHintInfo(offlineReconsultDetailTime.cureCost + "元");
            String addr = offlineReconsultDetailTime.cureAddress;
            // Address and remark are set only when non-empty; otherwise the view keeps whatever
            // hint it already had.
            if (!TextUtils.isEmpty(addr)) {
                binding.addressView.setHintInfo(addr);
            }
            String remark = offlineReconsultDetailTime.remark;
            if (!TextUtils.isEmpty(remark)) {
                binding.remarkView.setHintInfo(remark);
            }
        } catch (Exception e) {
            // do nothing
        }

        binding.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked is reported; unchecking stays silent. The position
                // reported is the one this row was bound with.
                if (isChecked) {
                    if (listener != null) {
                        listener.onTimeSelected(position);
                    }
                }
            }
        });
    }

    /**
     * Codes "1", "2" and "3" map to periods one to three, and any other non-null code falls back
     * to period one. A null code throws, and the caller's try absorbs it.
     */
    private String getCureTypeName(String stringEx) {
        String des = "时间段一";
        if (stringEx.equals("1")) {
            des = "时间段一";
        } else if (stringEx.equals("2")) {
            des = "时间段二";
        }
        if (stringEx.equals("3")) {
            des = "时间段三";
        }

        return des;
    }

    /**
     * Codes "1" to "7" map to Monday through Sunday; any other non-null code falls back to Monday.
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
