/*
 * Lists LungCapacity readings with the person's name, lung value and creation time. Taps on a row
 * or on its delete icon reach the Listener by position. Each bean's isShowDel flag decides whether
 * the delete icon shows, so changing the flag and rebinding shows or hides it.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DeleteItemBinding;
import com.obdavia.hospital.patient.bean.LungCapacity;
import com.melvarex.base.utils.PraseUtil;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class VcHistoryAdapter extends ZAdapter {
    private Listener listener;
    public VcHistoryAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vc_history;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((DeleteItemBinding) binding, position);
    }

    public void bind(DeleteItemBinding binding, final int position) {

        final LungCapacity bean=(LungCapacity)mDatas.get(position);

        binding.nameText.setText(TextUtils.isEmpty(bean.trueName)?"":bean.trueName);
        // The concatenation turns lungValue into a String, so an int such as 3200 shows as "3200"
        // instead of going to setText's resource-id overload.
        binding.numberText.setText(""+bean.lungValue);
        binding.dateText.setText(PraseUtil.longStr2DateStr(bean.createTime,"yyyy-MM-dd HH:mm"));

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with no null check, so setListener must come before any row can be
                // tapped.
                listener.onItemClick(position);
            }
        });

        if (bean.isShowDel){
            binding.deleteIcon.setVisibility(View.VISIBLE);
            binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(position);
                }
            });
        }else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
            binding.deleteIcon.setVisibility(View.GONE);
        }

    }


    public void setListener(Listener listener){
        this.listener=listener;
    }
    public interface Listener{
        void onItemClick(int position);
        void onDeleteClick(int position);
    }
}
