/*
 * Binds each Area to its row and shades the name view to mark selection: colorWhiteDark when
 * isSelcted is true, colorWhite otherwise.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AreaItemBase;
import com.obdavia.hospital.patient.bean.Area;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FindAreaAdapter extends ZAdapter {
    public FindAreaAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find_area;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((AreaItemBase) binding, position);
    }

    public void bind(AreaItemBase binding, int position) {
        Area area = (Area) mDatas.get(position);
        binding.setArea(area);
        // isSelcted is a boxed Boolean, so null is checked first and counts as not selected; both
        // branches set a background, so a recycled row never keeps the previous row's shade.
        if (area.isSelcted != null && area.isSelcted) {
            binding.areaNameView.setBackgroundResource(R.color.colorWhiteDark);
        } else {
            binding.areaNameView.setBackgroundResource(R.color.colorWhite);
        }
    }

}
