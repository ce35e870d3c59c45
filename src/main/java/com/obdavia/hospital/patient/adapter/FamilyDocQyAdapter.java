/*
 * Shows FamilyDocQyBean rows. Data binding fills most fields, GlideUtils loads the avatar with a
 * default image, and a status label gets its text and colour from the string order_state.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamilyDocItemBase;
import com.obdavia.hospital.patient.bean.FamilyDocQyBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FamilyDocQyAdapter extends ZAdapter<FamilyDocQyBean,FamilyDocItemBase>{

    public FamilyDocQyAdapter(Context context, List<FamilyDocQyBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fd_qy;
    }

    @Override
    public void onBind(FamilyDocItemBase binding, int position) {
        FamilyDocQyBean bean = mDatas.get(position);
        binding.setFamilyDoc(bean);
        // The avatar is loaded before the status check, so it is set even when the early return
        // below is taken.
        GlideUtils.show(mContext, binding.avatar, bean.thumbnailIcon, R.mipmap.head_portrait02);

        String orderState = bean.order_state;
        // A null or empty state returns here, and any code not listed below changes nothing; in
        // both cases statusView keeps its existing text and colour.
        if (TextUtils.isEmpty(orderState)) return;
        // Only "1" (awaiting confirmation) uses the accent colour and "5" (paying) orange; "2",
        // "6", "7" and "8" all use grey.
        if (orderState.equals("1")) {
            binding.statusView.setText("待确认");
            binding.statusView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if (orderState.equals("2")) {
            binding.statusView.setText("已签约");
            binding.statusView.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        } else if(orderState.equals("5")) {
            binding.statusView.setText("支付中");
            binding.statusView.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
        }else if(orderState.equals("6")) {
            binding.statusView.setText("已拒绝");
            binding.statusView.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        }else if(orderState.equals("7")) {
            binding.statusView.setText("解约中");
            binding.statusView.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        }else if(orderState.equals("8")) {
            binding.statusView.setText("已解约");
            binding.statusView.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        }
    }
}
