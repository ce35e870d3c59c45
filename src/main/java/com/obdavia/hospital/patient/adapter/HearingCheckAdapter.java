/*
 * Lists hearing test records, each showing a normal or abnormal state with a matching face icon,
 * the time of day it was created and the low-to-high frequency range. Delete views from every
 * bound row are collected in checkIcons so showIcons and hideIcons switch them together, and
 * iconsVisible carries the last choice to rows bound later. Delete taps go to an optional listener
 * with the bean and position.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HearlingCheckBaseBinding;
import com.obdavia.hospital.patient.bean.HearlingCheckBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HearingCheckAdapter extends ZAdapter<HearlingCheckBean, ViewDataBinding> {
    private OnHearingCheckClickListener listener;
    /**
     * Hours and minutes only, in the device's default locale and time zone, so records from
     * different days at the same time look alike.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private List<ImageView> checkIcons = new ArrayList<>();
    /**
     * Boxed so that null means neither showIcons nor hideIcons has run yet; binding then leaves
     * the delete view's visibility as the layout set it.
     */
    private Boolean iconsVisible;

    @Override
    public int getLayoutId() {
        return R.layout.item_hearling_record;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindHearingCheck((HearlingCheckBaseBinding) binding, position);
    }

    public HearingCheckAdapter(Context mContext, List<HearlingCheckBean> mDatas) {
        super(mContext, mDatas);
    }

    public void setListener(OnHearingCheckClickListener listener) {
        this.listener = listener;
    }

    /**
     * Toggles the delete views bound so far; rows bound later follow the last call.
     */
    public void showIcons() {
        iconsVisible = true;
        for (ImageView view : checkIcons) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses GONE, so hidden delete views take no space.
     */
    public void hideIcons() {
        iconsVisible = false;
        for (ImageView view : checkIcons) {
            view.setVisibility(View.GONE);
        }
    }

    public void bindHearingCheck(HearlingCheckBaseBinding binding, final int position) {
        // Each view is added once; recycled views are already in checkIcons.
        if (!checkIcons.contains(binding.deleteView)) {
            checkIcons.add(binding.deleteView);
        }
        if (iconsVisible != null) {
            binding.deleteView.setVisibility(iconsVisible ? View.VISIBLE : View.GONE);
        }
        final HearlingCheckBean bean = mDatas.get(position);
        binding.setHearlingCheckBean(bean);
        String hearingState = bean.hearingState;// 2-正常
        // Null or empty becomes "" so the equals call below cannot throw, and the row shows as
        // abnormal.
        if (TextUtils.isEmpty(hearingState)) {
            hearingState = "";
        }
        // Only "2" counts as normal; any other code shows "不正常" with the crying icon.
        if (hearingState.equals("2")) {
            binding.stateView.setText("正常");
            binding.imageView.setImageResource(R.mipmap.smiley);
        } else {
            binding.stateView.setText("不正常");
            binding.imageView.setImageResource(R.mipmap.crying);
        }
        long createTime = bean.createTime;// 创建时间
        // createTime is read as epoch milliseconds, so a record made at 14:05 local time shows
        // "14:05".
        String timeStr = timeFormat.format(new Date(createTime));
        binding.timeView.setText("" + timeStr);
        String lowFrequency = bean.lowFrequency;// 低频
        String highFrequency = bean.highFrequency;// 高频
        // Example: low "250" and high "8000" display as "250~8000".
        binding.rateView.setText(lowFrequency + "~" + highFrequency);
        binding.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean, position);
                }
            }
        });
    }

    public interface OnHearingCheckClickListener {
        void onItemClick(HearlingCheckBean bean, int position);
    }

}
