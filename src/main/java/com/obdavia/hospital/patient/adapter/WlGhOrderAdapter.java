/*
 * Shows order rows from WLghOrderBean. The title is treatDate followed by its weekday name, the
 * value text comes from order_state, and the subtitle and footer carry the doctor name and treat
 * time. An exception anywhere in bind, such as a treatDate that Joda-Time cannot parse, ends the
 * bind early, so later views of that row keep whatever they showed before.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.StatItemBinding;
import com.obdavia.hospital.patient.bean.WLghOrderBean;
import com.melvarex.base.widget.rv.ZAdapter;

import org.joda.time.DateTime;

import java.util.List;

public class WlGhOrderAdapter extends ZAdapter {
    public WlGhOrderAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wl_gh_order;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((StatItemBinding) binding, position);
    }

    public void bind(StatItemBinding binding, int position) {
        try {
            WLghOrderBean orderBean = (WLghOrderBean) mDatas.get(position);
            String treat_date = orderBean.treatDate;
            if (treat_date != null) {
                // DateTime.parse expects ISO 8601 text such as a year-month-day string; the parsed
                // day of week picks the name appended after a space.
                DateTime dt = DateTime.parse(treat_date);
                String title = treat_date + " " + getWeekName(dt);
                binding.titleText.setText(title);
            }

            String order_state = orderBean.order_state;
            // Only "1" and "2" set a value; any other state leaves valueText as it was.
            if (order_state != null) {
                if (order_state.equals("1")) {
                    binding.valueText.setText("未支付");
                } else if (order_state.equals("2")) {
                    binding.valueText.setText("已支付");
                }
            }
            binding.subtitleText.setText(orderBean.doctorName);
            binding.footerText.setText(orderBean.treatTime);
        } catch (Exception e) {
        }

    }

    // day of week: 1 is Monday, 7 is Sunday
    private String getWeekName(DateTime dateTime) {
        String name = "";
        switch (dateTime.getDayOfWeek()) {
            case 1:
                name = "星期一";
                break;
            case 2:
                name = "星期二";
                break;
            case 3:
                name = "星期三";
                break;
            case 4:
                name = "星期四";
                break;
            case 5:
                name = "星期五";
                break;
            case 6:
                name = "星期六";
                break;
            case 7:
                name = "星期日";
                break;
            default:
                break;

        }
        return name;
    }
}
