/*
 * Binds HealthMonitorBean rows, handing the bean to the binding and setting imageView from the
 * bean's imgResId drawable. It has no listener and no extra state.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HealthMonitorBaseBinding;
import com.obdavia.hospital.patient.bean.HealthMonitorBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class HealthMonitorAdapter extends ZAdapter<HealthMonitorBean, ViewDataBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.item_health_monitor;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindHealthMonitor((HealthMonitorBaseBinding) binding, position);
    }

    public HealthMonitorAdapter(Context mContext, List<HealthMonitorBean> mDatas) {
        super(mContext, mDatas);
    }

    public void bindHealthMonitor(HealthMonitorBaseBinding binding, int position) {
        HealthMonitorBean bean = mDatas.get(position);
        binding.setHealthMonitorBean(bean);
        // Set in code on every bind, so a recycled ImageView takes the new row's drawable.
        binding.imageView.setImageResource(bean.imgResId);
    }

}
