/*
 * Binds Position items to rows of the item_find_position layout through data binding. The row's
 * name view gets a darker background when the item is marked selected.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PositionItemBase;
import com.obdavia.hospital.patient.bean.Position;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class PositionAdapter extends ZAdapter {
    public PositionAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find_position;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        // The base adapter hands over a generic binding; this cast assumes item_find_position
        // produces a PositionItemBase.
        bindPosition((PositionItemBase) itemBinding, position);
    }

    public void bindPosition(final PositionItemBase binding, final int i) {
        final Position position = (Position) mDatas.get(i);
        binding.setPosition(position);
        // isSelcted is a Boolean object: null is treated as not selected, and checking for null
        // first prevents an unboxing NullPointerException.
        if (position.isSelcted != null && position.isSelcted) {
            binding.nameView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhiteDark));
        } else {
            binding.nameView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
