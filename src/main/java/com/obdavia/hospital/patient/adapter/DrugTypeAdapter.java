/*
 * Shows drug categories as single text rows whose background marks selection, read from each
 * DrugType's own isSelcted flag.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TextItemBaseBinding;
import com.obdavia.hospital.patient.bean.DrugType;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class DrugTypeAdapter extends ZAdapter<DrugType, TextItemBaseBinding> {

    public DrugTypeAdapter(Context mContext, List<DrugType> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drugtype_layout;
    }

    @Override
    public void onBind(TextItemBaseBinding binding, int position) {
        DrugType bean = mDatas.get(position);
        binding.nameView.setText(bean.name);
        // Both branches set a colour, so a recycled row never keeps the previous item's highlight.
        // After flipping isSelcted the adapter must be notified again for the colour to change.
        if (bean.isSelcted) {
            binding.nameView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhiteDark));
        }else{
            binding.nameView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }

    }
}
