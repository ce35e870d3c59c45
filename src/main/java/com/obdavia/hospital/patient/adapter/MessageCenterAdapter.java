/*
 * Binds MessageCenterBean rows from the adapter's data list into the message-center item layout.
 * Each row shows an icon, two text fields, an unread badge and a formatted last-message time.
 * ZAdapter calls onBind for each position, which casts the binding and hands it to bindItem.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.MessageItemBindingBase;
import com.obdavia.hospital.patient.bean.MessageCenterBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageCenterAdapter extends ZAdapter {
    /**
     * Each adapter instance has its own formatter. The pattern gives year-first text to the
     * minute, in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((MessageItemBindingBase) binding,position);
    }

    public MessageCenterAdapter(Context context, List datas) {
        super(context, datas);
    }

    public void bindItem(MessageItemBindingBase binding,int position){
        MessageCenterBean session= (MessageCenterBean) mDatas.get(position);
        binding.icon.setImageResource(session.resId);
        binding.tvDes.setText(session.name);
        binding.tvTime.setText(""+session.lastTime);
        binding.tvName.setText(session.des);
        int unread=session.unRead;
        // The badge is shown only for a positive count. Zero or a negative count hides it with
        // GONE, so it takes no space in the row.
        if(unread>0){
            binding.tvUnread.setVisibility(View.VISIBLE);
            binding.tvUnread.setText(""+unread);
        }else{
            binding.tvUnread.setVisibility(View.GONE);
        }

        //时间
        long date=session.lastTime;

        // A lastTime of zero means there is no time to show. The view is made INVISIBLE rather
        // than GONE, so the row keeps its space. Any other value is read as epoch milliseconds and
        // formatted, replacing the raw number set earlier in this method.
        if(date==0){
            binding.tvTime.setVisibility(View.INVISIBLE);
        }else {
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.tvTime.setText(dateFormat.format(new Date(date)));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_center;
    }
}
