/*
 * Binds each VisionCheckBean to its row and picks the icon from isRight: correct for true, error
 * for false.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.VisionCheckItemBinding;
import com.obdavia.hospital.patient.bean.VisionCheckBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class VisionCheckAdapter extends ZAdapter {
    public VisionCheckAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vision_check;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((VisionCheckItemBinding) binding, position);
    }

    public void bind(VisionCheckItemBinding binding, int position) {
        VisionCheckBean bean=(VisionCheckBean)mDatas.get(position);
        binding.setVisionCheck(bean);
        // Both branches set an image, so a recycled row shows the icon for its current bean.
        if (bean.isRight){
            binding.icon.setImageResource(R.mipmap.correct);
        }else{
            binding.icon.setImageResource(R.mipmap.error);
        }
    }
}
