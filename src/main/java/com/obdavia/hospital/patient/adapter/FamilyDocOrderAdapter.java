/*
 * Lists family members. Each row binds a ListFamilyBean and adds age text, gender text and a round
 * text avatar built from the relation label. Two tap targets, the info view and the view named
 * healthRecord, report the row's bean to an optional FamilyDocOrderListener through its primary
 * and secondary callbacks.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamilyItemBinding;
import com.obdavia.hospital.patient.bean.ListFamilyBean;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FamilyDocOrderAdapter extends ZAdapter<ListFamilyBean,FamilyItemBinding> {

    /**
     * Read once in the constructor and reused as the avatar font size for every row.
     */
    private int titleTextSize;

    public FamilyDocOrderAdapter(Context mContext, List<ListFamilyBean> mDatas) {
        super(mContext, mDatas);
        titleTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.text_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_family_doc_order;
    }

    @Override
    public void onBind(FamilyItemBinding binding, int position) {
        final ListFamilyBean bean = mDatas.get(position);
        binding.setListFamilyBean(bean);
        binding.age.setText(bean.age+"岁");
        binding.sex.setText(StringUtils.getGender(bean.sex));

        String relation = bean.relation;
        com.amulyakhare.textdrawable.TextDrawable drawable;
        // "自己" and "我" both render as a green 我 badge, and any other relation draws its own text
        // on orange. relation must be non-null, since equals is called on it.
        if (relation.equals("自己") || relation.equals("我")){
            drawable = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().fontSize(titleTextSize).endConfig().buildRound("我", Color.parseColor("#119B22"));
        }else {
           drawable = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().fontSize(titleTextSize).endConfig().buildRound(relation, Color.parseColor("#FF8800"));
        }
        binding.avatar.setImageDrawable(drawable);

        // Each click handler captures the bean from this bind, so a recycled row reports the item
        // it was last bound to.
        binding.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onPrimaryClick(bean);
                }
            }
        });

        binding.healthRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onSecondaryClick(bean);
                }
            }
        });
    }

    /**
     * Null until setListener is called; while it is null, both clicks do nothing.
     */
    private FamilyDocOrderListener listener;

    public void setListener(FamilyDocOrderListener listener) {
        this.listener = listener;
    }

    public interface FamilyDocOrderListener {
        void onPrimaryClick(ListFamilyBean bean);
        void onSecondaryClick(ListFamilyBean bean);
    }
}
