/*
 * Shows each VipServiceBean with its icon taken from imageResId. Taps on the tel text go to the
 * Listener with that row's bean, and they are ignored until setListener has been called.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.VipServiceItemBinding;
import com.obdavia.hospital.patient.bean.VipServiceBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class VipServiceAdapter extends ZAdapter {
    private Listener listener;

    public VipServiceAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_service;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((VipServiceItemBinding) binding, position);
    }

    public void bind(VipServiceItemBinding binding, int position) {
        // Final so the click handler keeps this row's bean.
        final  VipServiceBean bean=(VipServiceBean)mDatas.get(position);
        // imageResId must be a valid drawable resource id, since setImageResource looks it up
        // directly.
        binding.icon.setImageResource(bean.imageResId);
        binding.setVipService(bean);

        binding.telText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(bean);
                }
            }
        });
    }

    public interface Listener{
        void onItemClick(VipServiceBean bean);
    }

    public void setListener(Listener l){
        listener=l;
    }

}
