/*
 * Shows a row of selectable dates. Each cell is a fifth of the screen wide and shows the date as
 * month/day above its weekday name. A bean's isSelected flag picks the border and text colours;
 * setting that flag is done outside this adapter.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TwoLineItemBaseBinding;
import com.obdavia.hospital.patient.bean.GhTimeBean;
import com.melvarex.base.widget.rv.ZAdapter;
import org.joda.time.DateTime;

import java.util.List;

public class GhTimeAdapter extends ZAdapter<GhTimeBean,TwoLineItemBaseBinding>{

    /**
     * The fixed cell width in pixels; e.g. 1080 px gives 216, so five cells fill the screen width.
     */
    private int itemWidth;

    public GhTimeAdapter(Context context, List<GhTimeBean> datas) {
        super(context, datas);
        itemWidth = mContext.getResources().getDisplayMetrics().widthPixels/5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gh_time;
    }

    @Override
    public void onBind(TwoLineItemBaseBinding binding, int position) {
        bindDate(binding,position);
    }

    public void bindDate(TwoLineItemBaseBinding binding,int position){
        // The cast needs the root to be laid out directly inside a RecyclerView. The width is set
        // again on every bind, because recycled views reuse these parameters.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
        layoutParams.width = itemWidth;

        binding.rootLayout.setLayoutParams(layoutParams);

        GhTimeBean timeBean = mDatas.get(position);
        // Both branches set the border and both text colours, so a recycled cell never keeps the
        // look of the other state.
        if (timeBean.isSelected) {
            binding.wrapperLayout.setBackgroundResource(R.drawable.shap_border_accent);
            binding.timeText.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            binding.weekText.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }else{
            binding.wrapperLayout.setBackgroundResource(R.drawable.shap_border_black);
            binding.timeText.setTextColor(mContext.getResources().getColor(R.color.colorTitleText));
            binding.weekText.setTextColor(mContext.getResources().getColor(R.color.colorSubTitleText));
        }
        final long dateTime = timeBean.dateTime;
        // dateTime is epoch milliseconds, read in the default time zone; e.g. an instant on 5
        // March formats as "03/05".
        DateTime dt = new DateTime(dateTime);
        String dateTimeStr = dt.toString("MM/dd");
        binding.timeText.setText(dateTimeStr);

        String weekdayName = getWeekdayName(dt);
        binding.weekText.setText(weekdayName);
    }

    // Day numbers run from 1 (Monday) to 7 (Sunday).
    private String getWeekdayName(DateTime dateTime) {
        String weekName = "";
        int dayOfWeek = dateTime.getDayOfWeek();
        // Each of the seven day numbers maps to its own label, which is returned as the weekday
        // text.
        switch (dayOfWeek) {
            case 1:
                weekName = "星期一";
                break;
            case 2:
                weekName = "星期二";
                break;
            case 3:
                weekName = "星期三";
                break;
            case 4:
                weekName = "星期四";
                break;
            case 5:
                weekName = "星期五";
                break;
            case 6:
                weekName = "星期六";
                break;
            case 7:
                weekName = "星期日";
                break;
        }
        return weekName;
    }
}
