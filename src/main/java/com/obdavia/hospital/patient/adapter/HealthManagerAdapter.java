/*
 * Binds HealthManagerItem rows, passing the item to the binding and setting the image from the
 * item's imgResId drawable resource. It has no listener and no extra state.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HealthManagerBaseBinding;
import com.obdavia.hospital.patient.bean.HealthManagerItem;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class HealthManagerAdapter extends ZAdapter<HealthManagerItem, ViewDataBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.item_health_manager;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindHealthManager((HealthManagerBaseBinding) binding, position);
    }

    public HealthManagerAdapter(Context mContext, List<HealthManagerItem> mDatas) {
        super(mContext, mDatas);
    }

    public void bindHealthManager(HealthManagerBaseBinding binding, int position) {
        HealthManagerItem item = mDatas.get(position);
        binding.setHealthManagerItem(item);
        // Set in code on every bind, so a recycled ImageView does not keep the previous row's
        // picture.
        binding.image.setImageResource(item.imgResId);
    }

}
