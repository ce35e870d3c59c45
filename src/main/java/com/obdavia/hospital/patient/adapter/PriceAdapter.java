/*
 * Lists Price options by name in the item_price_layout rows. A darker background marks the entry
 * whose isSelcted flag is true.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TextBaseBinding;
import com.obdavia.hospital.patient.bean.Price;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class PriceAdapter extends ZAdapter {
    public PriceAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_price_layout;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindPrice((TextBaseBinding) itemBinding, position);
    }

    public void bindPrice(final TextBaseBinding binding, final int position) {
        final Price price = (Price) mDatas.get(position);
        binding.textView.setText(price.name);
        // isSelcted may be null, which counts as unselected; the null check comes first so the
        // Boolean is never unboxed from null. Both branches set a colour, so a recycled row never
        // keeps the previous item's highlight.
        if (price.isSelcted != null && price.isSelcted) {
            binding.textView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhiteDark));
        } else {
            binding.textView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
