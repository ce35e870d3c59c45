/*
 * Lays out one fixed-width row per BloodPressTjBean, showing its description and a RecordStateView
 * that holds the count and is colored by the bean's state. The width given to the constructor is
 * applied to each row's layout params on every bind.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BloodPressTjItemBinding;
import com.obdavia.hospital.patient.bean.BloodPressTjBean;
import com.melvarex.base.widget.RecordStateView;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class BloodPressTjAdapter extends ZAdapter {
    /**
     * Applied as LayoutParams.width, so it is a pixel size or one of the LayoutParams size
     * constants.
     */
    private int width;
    public BloodPressTjAdapter(Context mContext, List<BloodPressTjBean> mData,int width) {
        super(mContext, mData);
        this.width=width;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_blool_press_tj;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((BloodPressTjItemBinding) binding, position);
    }

    public void bind(BloodPressTjItemBinding binding, int position) {

        // The cast requires the row view to carry RecyclerView.LayoutParams; the same params
        // object is changed and set back so the new width takes effect.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)binding.root.getLayoutParams();
        params.width = width;
        binding.root.setLayoutParams(params);

        BloodPressTjBean bean = (BloodPressTjBean)mDatas.get(position);
        binding.setBloodPressTj(bean);

        binding.textView.setText(bean.des);
        RecordStateView recordStateView =binding.stateView;
        recordStateView.setText(bean.count);
        // each state gets its own text and circle color
        switch (bean.state){
            // A state outside -1 to 3 matches no case, so the view keeps whatever colors it
            // already had, including those left by a recycled row.
            case -1:
                recordStateView.setTextColor(R.color.pd);
                recordStateView.setCircleColor(R.color.pd);
                break;
            case 0:
                recordStateView.setTextColor(R.color.colorAccent);
                recordStateView.setCircleColor(R.color.colorAccent);
                break;
            case 1:
                recordStateView.setTextColor(R.color.pg1);
                recordStateView.setCircleColor(R.color.pg1);
                break;
            case 2:
                recordStateView.setTextColor(R.color.pg2);
                recordStateView.setCircleColor(R.color.pg2);
                break;
            case 3:
                recordStateView.setTextColor(R.color.pg);
                recordStateView.setCircleColor(R.color.pg);
                break;
        }
    }
}
