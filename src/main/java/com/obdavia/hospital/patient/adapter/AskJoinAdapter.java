/*
 * Binds each join request row from a list of AskJoinBean items. bind sets the bean on the row
 * binding and writes the formatted creation date, the applicant and the family name into their
 * views. It then wires the agree and deny buttons, which pass that row's bean to the Listener set
 * through setListener. While no listener is set, taps on either button do nothing.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AskJoinItemBinding;
import com.obdavia.hospital.patient.bean.AskJoinBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AskJoinAdapter extends ZAdapter {

    private Listener listener;
    /**
     * Turns the createTime millisecond value into a date with year, month and day and no time
     * part; one instance serves every row.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public AskJoinAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ask_join;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((AskJoinItemBinding) binding, position);
    }

    public void bind(AskJoinItemBinding binding, int position) {

        // Final so the two click handlers keep this row's bean rather than looking it up by
        // position when tapped.
        final AskJoinBean askJoin = (AskJoinBean)mDatas.get(position);

        binding.setAskJoin(askJoin);
        try {
            long createTime=askJoin.createTime;
            binding.timeView.setText(dateFormat.format(new Date(createTime)));
            binding.nameView.setText(askJoin.applyPerson);
            binding.familyNameView.setText(askJoin.familyName);
        }catch (Exception e){

        }
        binding.agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onAgree(askJoin);
                }
            }
        });
        binding.denyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onReject(askJoin);
                }
            }
        });

    }

    public void setListener(Listener l){
        this.listener=l;
    }
    public interface Listener{
        void onAgree(AskJoinBean data);
        void onReject(AskJoinBean data);
    }
}
