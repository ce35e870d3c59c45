/*
 * Shows HealthRecordBean rows through data binding, plus a round text avatar built from the
 * relation: green with 我 for the user themself, orange with the relation text for others. Taps on
 * the status view go to an optional FamilyMemberListener.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HealthRecordItemBinding;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FamilyMemberAdapter extends ZAdapter<HealthRecordBean,HealthRecordItemBinding> {

    public FamilyMemberAdapter(Context mContext, List<HealthRecordBean> mDatas) {
        super(mContext, mDatas);
        // Assigning a field declared further down is fine, because a declaration without an
        // initialiser does not reset the value set in the constructor.
        titleTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_title);
    }

    private int titleTextSize;

    @Override
    public int getLayoutId() {
        return R.layout.item_family_member;
    }

    @Override
    public void onBind(HealthRecordItemBinding binding, int position) {
        final HealthRecordBean bean = mDatas.get(position);
        binding.setHealthRecordBean(bean);

        String relation = bean.relation;
        com.amulyakhare.textdrawable.TextDrawable drawable;
        // relation must be non-null, since equals is called on it; "自己" and "我" produce the same 我
        // badge.
        if (relation.equals("自己")||relation.equals("我")){
            drawable = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().fontSize(titleTextSize).endConfig().buildRound("我", Color.parseColor("#119B22"));
        }else{
            drawable = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().fontSize(titleTextSize).endConfig().buildRound(relation, Color.parseColor("#FF8800"));
        }
        binding.avatar.setImageDrawable(drawable);

        // Only the status view is clickable here, not the whole row; the captured bean is the one
        // bound at this position.
        binding.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) {
                    listener.onItemClick(bean);
                }
            }
        });
    }

    public void setListener(FamilyMemberListener listener) {
        this.listener = listener;
    }

    private FamilyMemberListener listener;

    public interface FamilyMemberListener{
        void onItemClick(HealthRecordBean bean);
    }
}
