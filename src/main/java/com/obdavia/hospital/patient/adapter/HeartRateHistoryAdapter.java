/*
 * Shows heart rate history rows: an icon chosen by the checkTime code, a state label chosen by
 * heartRateState, the name, the rate and the creation time. Row taps, and delete taps when the
 * bean's isShowDel is set, pass the bound position to the listener.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HeartRateRecordBaseBinding;
import com.obdavia.hospital.patient.bean.HeartRateHistory;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HeartRateHistoryAdapter extends ZAdapter<HeartRateHistory, ViewDataBinding> {
    private OnHeartRateHistoryActionListener listener;
    /**
     * Year-month-day hours:minutes, in the device's default locale and time zone.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public int getLayoutId() {
        return R.layout.item_heart_rate_history;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindHeartRateHistory((HeartRateRecordBaseBinding) binding, position);
    }

    public HeartRateHistoryAdapter(Context mContext, List<HeartRateHistory> mDatas) {
        super(mContext, mDatas);
    }

    public void setListener(OnHeartRateHistoryActionListener listener) {
        this.listener = listener;
    }

    public void bindHeartRateHistory(HeartRateRecordBaseBinding binding, final int position) {
        final HeartRateHistory history = mDatas.get(position);
        // A code outside 1 to 4 matches no case and leaves the icon untouched, which on a recycled
        // row is the previous row's image.
        switch (history.checkTime) {
            // 1-常规 2-运动前 3-运动后 4-最大心率
            case 1:
                binding.imageView.setImageResource(R.mipmap.conventional);
                break;
            case 2:
                binding.imageView.setImageResource(R.mipmap.before_exercise);
                break;
            case 3:
                binding.imageView.setImageResource(R.mipmap.after_exercise);
                break;
            case 4:
                binding.imageView.setImageResource(R.mipmap.max);
                break;
        }
        // Likewise, a state other than -1, 0 or 1 leaves stateView's earlier text in place.
        switch (history.heartRateState) {
            case -1:
                binding.stateView.setText("过缓");
                break;
            case 0:
                binding.stateView.setText("正常");
                break;
            case 1:
                binding.stateView.setText("过快");
                break;
        }
        binding.nameView.setText(TextUtils.isEmpty(history.trueName) ? "" : history.trueName);
        // Concatenating with "" makes a String, so setText never treats a numeric value as a
        // string resource id.
        binding.heartRateView.setText(history.heartRate + "");
        // The handlers call listener directly, so setListener must have run before any row or
        // delete tap.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        // Read per bean, so delete visibility can differ from row to row; GONE removes the view's
        // space.
        if (history.isShowDel) {
            binding.deleteView.setVisibility(View.VISIBLE);
            binding.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(position);
                }
            });
        } else {
            binding.deleteView.setVisibility(View.GONE);
        }
        // Any formatting exception is ignored, and dateView keeps its previous text.
        try {
            String time = timeFormat.format(new Date(history.createTime));
            binding.dateView.setText(time + "");
        }catch (Exception e){

        }
    }

    public interface OnHeartRateHistoryActionListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }
}
